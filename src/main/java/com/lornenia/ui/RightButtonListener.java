/*
 * Logs a click on the right button and, when the host activity implements NavigationListener,
 * passes it the button's view id so the activity decides what to do; a detached fragment drops the
 * click.
 */
package com.lornenia.ui;

import android.util.Log;
import android.view.View;

import com.lornenia.common.listener.BaseClickListener;

class RightButtonListener extends BaseClickListener{
    final UINavigation navigation;

    RightButtonListener(UINavigation navigation,long delay) {
        super(delay);
        this.navigation = navigation;
    }

    @Override
    public void onSingleClick(View view) {
        Log.i("UINavigation","rightButton click");
        if (navigation.getActivity() instanceof NavigationListener) {
            ((NavigationListener) navigation.getActivity()).onNavigationClick(view.getId());
        }
    }
}
