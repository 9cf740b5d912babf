/*
 * Attached to the sign button's container, not the button image, so a NavigationListener host
 * receives the container's id for sign clicks.
 */
package com.lornenia.ui;

import android.view.View;

import com.lornenia.common.listener.BaseClickListener;

class SignButtonListener extends BaseClickListener{
    final UINavigation navigation;

    SignButtonListener(UINavigation navigation,long delay) {
        super(delay);
        this.navigation = navigation;
    }

    @Override
    public void onSingleClick(View view) {
        if (navigation.getActivity() instanceof NavigationListener) {
            ((NavigationListener) navigation.getActivity()).onNavigationClick(view.getId());
        }
    }
}
