/*
 * Selects the register tab and clears the login tab, then forwards the clicked view's id to the
 * host activity if it implements NavigationListener.
 */
package com.lornenia.ui;

import android.view.View;

import com.lornenia.common.listener.BaseClickListener;

class RegisterTitleListener extends BaseClickListener {
    final UINavigation navigation;

    RegisterTitleListener(UINavigation navigation,long delay) {
        super(delay);
        this.navigation = navigation;
    }

    @Override
    public void onSingleClick(View view) {
        // Keeps exactly one tab selected; login starts selected in onCreateView.
        navigation.loginTitle.setSelected(false);
        navigation.registerTitle.setSelected(true);
        if (navigation.getActivity() instanceof NavigationListener) {
            ((NavigationListener) navigation.getActivity()).onNavigationClick(view.getId());
        }
    }
}
