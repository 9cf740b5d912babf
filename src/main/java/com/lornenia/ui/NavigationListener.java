/*
 * Implemented by the activity hosting UINavigation, which receives the ids of clicked navigation
 * views through it.
 */
package com.lornenia.ui;

public interface NavigationListener {
    public void onNavigationClick(int id);
}
