/*
 * Keeps GuideActivity.isLastPage in step with the pager by recomputing it on every page selection;
 * the two scroll callbacks are left empty.
 */
package com.lornenia.baidatuan;

import android.support.v4.view.ViewPager;

/**
 * Tells the guide whether its last page is shown.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	PageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// With four guide images, the flag is true only at position 3.
		activity.isLastPage = position == activity.guideImages.length - 1;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
