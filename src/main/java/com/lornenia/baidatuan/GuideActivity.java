/*
 * Shows four guide images in a pager and opens the main screen on back, or on a leftward swipe on
 * the last page. dispatchTouchEvent records the x position on touch down and checks the swipe
 * distance on release. isLastPage starts false and is package-visible so other classes in the
 * package can set it.
 */
package com.lornenia.baidatuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.lornenia.base.BaseActivity;
import com.lornenia.util.Analytics;

public class GuideActivity extends BaseActivity {
	private ViewPager pager;
	int[] guideImages = new int[] { R.drawable.guide1, R.drawable.guide2,R.drawable.guide3, R.drawable.guide4 };

	/**
	 * Defaults to true, but onCreate replaces it with the "isGuide" extra, which is false when
	 * absent. A swipe therefore exits only when the launching intent asked for guide mode.
	 */
	private boolean isGuide = true;
	boolean isLastPage=false;
	private boolean navigated = false;
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				break;
			case MotionEvent.ACTION_UP:
				int delta = downX - x;
				// Delta is start x minus end x, so only a finger moving left by more than 100
				// pixels counts. For example, down at 600 and up at 450 gives 150 and leaves the
				// screen. navigated stops repeated gestures from launching main a second time.
				if (isLastPage && delta > 100 && isGuide && !navigated) {
					Analytics.getInstance().logEvent(context,"Guide_Last_Swipe");
					navigated = true;
					MainActivity.launch(this);
					finish();
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				downX = 0;
				break;
		}
		return super.dispatchTouchEvent(event);
	}

	private int downX = 0;

	@Override
	public void onBackPressed() {
		// Back finishes this screen and still opens main, so leaving by back also leads to the
		// main screen.
		super.onBackPressed();
		MainActivity.launch(this);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);
		pager = (ViewPager) findViewById(R.id.pager);
		Intent intent = getIntent();
		if (null != intent) {
			isGuide = intent.getBooleanExtra("isGuide", false);
		}
		pager.setAdapter(new GuidePagerAdapter(this, guideImages));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new PageChangeListener(this));
	}

}
