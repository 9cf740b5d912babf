/*
 * Handles the bar's back button. In back mode it asks the activity to go back; otherwise it
 * reports the button's id to the activity, if that activity implements NavigationListener.
 */
package com.lornenia.ui;

import android.util.Log;
import android.view.View;

import com.lornenia.common.listener.BaseClickListener;

class BackButtonListener extends BaseClickListener {
    final UINavigation navigation;

    BackButtonListener(UINavigation navigation,long delay) {
        super(delay);
        this.navigation = navigation;
    }

    @Override
    public void onSingleClick(View view) {
        Log.i("UINavigation", "backButton click");
        if (navigation.backMode) {
            navigation.getActivity().onBackPressed();
        } else {
            // A detached fragment has no activity, and instanceof on null is false, so the click
            // is dropped.
            if (navigation.getActivity() instanceof NavigationListener) {
                Log.i("UINavigation", "disposeNavigationButton backButton click");
                ((NavigationListener) navigation.getActivity()).
                        onNavigationClick(view.getId());
            }
        }
    }
}
