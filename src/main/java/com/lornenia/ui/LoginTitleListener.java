/*
 * Selects the login tab and clears the register tab, then passes the clicked view's id to the host
 * activity if it implements NavigationListener.
 */
package com.lornenia.ui;

import android.view.View;

import com.lornenia.common.listener.BaseClickListener;

class LoginTitleListener extends BaseClickListener {
    final UINavigation navigation;

    LoginTitleListener(UINavigation navigation,long delay) {
        super(delay);
        this.navigation = navigation;
    }

    @Override
    public void onSingleClick(View view) {
        // Keeps exactly one of the two tabs selected; RegisterTitleListener does the reverse.
        navigation.loginTitle.setSelected(true);
        navigation.registerTitle.setSelected(false);
        if (navigation.getActivity() instanceof NavigationListener) {
            ((NavigationListener) navigation.getActivity()).onNavigationClick(view.getId());
        }
    }
}
