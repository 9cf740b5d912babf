package com.lornenia.base.swipe.app;

import android.view.MotionEvent;

import com.lornenia.base.BaseActivity;
import com.lornenia.util.AppInfoHelper;

/**
 * Finishes on a swipe that starts at the left edge and moves right more than a third of the
 * window's width.
 */
public class SwipeBackActivity extends BaseActivity {
	private float downX;
	private boolean fromEdge;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			fromEdge = downX < AppInfoHelper.getInstance().dpToPx(this, 20.0F);
			break;
		case MotionEvent.ACTION_UP:
			if (fromEdge && ev.getX() - downX > getWindow().getDecorView().getWidth() / 3) {
				finish();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
