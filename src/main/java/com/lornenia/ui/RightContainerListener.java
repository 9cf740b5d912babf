/*
 * Logs a click on the right button's container and forwards the container's id to a host activity
 * that implements NavigationListener; the container and the button inside it report different ids.
 */
package com.lornenia.ui;

import android.util.Log;
import android.view.View;

import com.lornenia.common.listener.BaseClickListener;

class RightContainerListener extends BaseClickListener {
    final UINavigation navigation;

    RightContainerListener(UINavigation navigation,long delay) {
        super(delay);
        this.navigation = navigation;
    }

    @Override
    public void onSingleClick(View view) {
        Log.i("UINavigation", "rightContainer click");
        if (navigation.getActivity() instanceof NavigationListener) {
            ((NavigationListener) navigation.getActivity()).onNavigationClick(view.getId());
        }
    }

}
