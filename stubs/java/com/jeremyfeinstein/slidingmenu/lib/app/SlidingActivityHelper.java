/*
 * Stand-in for the SlidingMenu library's SlidingActivityHelper, which no registry serves: it keeps
 * an activity's content and menu views and puts a SlidingMenu around the content in onPostCreate.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingActivityHelper {
	private static final String MENU_SHOWING = "SlidingActivityHelper.menuShowing";
	private final Activity activity;
	private SlidingMenu slidingMenu;
	private View content;
	private LayoutParams contentParams;

	public SlidingActivityHelper(Activity activity) {
		this.activity = activity;
	}

	public void onCreate(Bundle savedInstanceState) {
		slidingMenu = new SlidingMenu(activity);
	}

	/**
	 * Moves the content into the sliding menu and the menu into the window, where the content was.
	 */
	public void onPostCreate(Bundle savedInstanceState) {
		ViewGroup window = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
		if (content != null) {
			window.removeView(content);
			slidingMenu.setContent(content, contentParams);
		}
		window.addView(slidingMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (savedInstanceState != null && savedInstanceState.getBoolean(MENU_SHOWING)) {
			slidingMenu.showMenu();
		}
	}

	public void attachContent(View view, LayoutParams params) {
		content = view;
		contentParams = params;
	}

	public void addBehindView(View view, LayoutParams params) {
		slidingMenu.addMenu(view, params);
	}

	public View findViewById(int id) {
		return slidingMenu.findViewById(id);
	}

	/**
	 * Back closes an open menu and is consumed; anything else goes on to the activity.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
			return true;
		}
		return false;
	}

	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(MENU_SHOWING, slidingMenu.isMenuShowing());
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}
}
