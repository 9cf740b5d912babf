package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lornenia.base.BaseActivity;

/**
 * NewSlidingActivity helps create an activity using a sliding menu. To use this,
 * extend NewSlidingActivity and use one of the setBehindContentView functions in
 * your onCreate (just like you would setContentView).
 */
public class NewSlidingActivity extends BaseActivity {

	private SlidingActivityHelper mHelper;

	/**
	 * Get the SlidingMenu controller
	 * 
	 * @return the SlidingMenu associated with this activity.
	 */
	public SlidingMenu getSlidingMenu() {
		return this.mHelper.getSlidingMenu();
	}

	/**
	 * Sets the Behind view (menu) content from a layout resource. The resource
	 * will be inflated, adding all top-level views to the Behind view.
	 * 
	 * @param id
	 *            Resource ID to be inflated.
	 */
	public void setBehindContentView(int id) {
		setBehindContentView(getLayoutInflater().inflate(id, null));
	}

	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams) {
		mHelper.addBehindView(view, layoutParams);
	}

	/**
	 * The activity's own view hierarchy is searched first. The sliding menu helper is asked only
	 * when that finds nothing, so menu views can be reached through this same call.
	 */
	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		if (v != null)
			return v;
		return mHelper.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// mHelper is set only here, after super.onCreate. Every helper-backed method in this class
		// depends on onCreate having run.
		mHelper = new SlidingActivityHelper(this);
		mHelper.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The helper gets the first chance at key-up. When it consumes the event, the default
		// activity handling is skipped.
		boolean b = mHelper.onKeyUp(keyCode, event);
		if (b)
			return b;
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

	/**
	 * Menu content fills its container in both directions unless explicit params are passed.
	 */
	public void setBehindContentView(View view) {
		setBehindContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(int id) {
		setContentView(getLayoutInflater().inflate(id, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// The view becomes the activity content first, and then the helper is handed the same view
		// and params.
		super.setContentView(view, params);
		mHelper.attachContent(view, params);
	}

}
