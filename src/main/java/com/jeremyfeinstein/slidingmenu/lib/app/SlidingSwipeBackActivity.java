/*
 * Adds a sliding menu to a swipe-back activity by passing lifecycle steps, content views, view
 * lookups and key-up events to one SlidingActivityHelper. The helper is created in onCreate, and
 * onPostCreate and onSaveInstanceState reach it after the superclass has run. Every setContentView
 * overload ends in the three-argument one, which installs the view on the activity and then gives
 * the same view and params to the helper.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lornenia.base.swipe.app.SwipeBackActivity;

public class SlidingSwipeBackActivity extends SwipeBackActivity {

	/**
	 * Null until onCreate runs, so a subclass must call super.onCreate before getSlidingMenu or
	 * setBehindContentView.
	 */
	private SlidingActivityHelper mHelper;
	
	/**
	 * Get the SlidingMenu controller
	 * @return the SlidingMenu associated with this activity.
	 */
	public SlidingMenu getSlidingMenu() {
		return mHelper.getSlidingMenu();
	}

	/**
	 * Sets the Behind view (menu) content from a layout resource. The resource will be inflated, adding
	 * all top-level views to the Behind view.
	 * @param id Resource ID to be inflated.
	 */
	public void setBehindContentView(int id) {
		// Inflated without a parent, so the root's layout params are not applied; the one-argument
		// overload supplies MATCH_PARENT instead.
		setBehindContentView(getLayoutInflater().inflate(id, null));
	}

	public void setBehindContentView(View v, LayoutParams params) {
		mHelper.addBehindView(v, params);
	}
	
	@Override
	public View findViewById(int id) {
		// The activity's own views win; the helper is searched only when the normal lookup returns
		// null.
		View v = super.findViewById(id);
		if (v != null)
			return v;
		return mHelper.findViewById(id);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		mHelper = new SlidingActivityHelper(this);
		mHelper.onCreate(savedInstanceState);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    // A true result from the helper consumes the event and skips the default handling.
	    boolean b = mHelper.onKeyUp(keyCode, event);
	    if (b) return b;
	    return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
	    super.onPostCreate(savedInstanceState);
	    mHelper.onPostCreate(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    mHelper.onSaveInstanceState(outState);
	}

	public void setBehindContentView(View view) {
		setBehindContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	@Override
	public void setContentView(int id) {
		setContentView(getLayoutInflater().inflate(id, null));
	}
	
	@Override
	public void setContentView(View v) {
		setContentView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	@Override
	public void setContentView(View v, LayoutParams params) {
		super.setContentView(v, params);
		mHelper.attachContent(v, params);
	}
	
}
