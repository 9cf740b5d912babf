/*
 * Watches the touches that pass to its list child and never consumes them. On press it records the
 * y position and whether the list sits fully at its top and at its end. On release it compares the
 * distance travelled with a 60 dp threshold to pick the header or the footer listener. Both flags
 * are taken at the press, so where the list stands at release does not matter.
 */
package com.lornenia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.lornenia.util.AppInfoHelper;

/**
 * Vertical layout around a list. A drag down that starts with the list at its top calls the header
 * listener; a drag up that starts with the list at its end calls the footer listener.
 */
public class PullToRefreshView extends LinearLayout {
	private final int threshold;
	private PullRefreshListener headerListener;
	private PullRefreshListener footerListener;
	private float downY;
	private boolean atTop;
	private boolean atEnd;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The threshold is in pixels; at density 2 it is 120 px.
		threshold = AppInfoHelper.getInstance().dpToPx(context, 60.0F);
	}

	public void setOnHeaderRefreshListener(PullRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(PullRefreshListener listener) {
		footerListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			AbsListView list = findList();
			// A missing or empty list counts as being both at the top and at the end.
			atTop = list == null || list.getChildCount() == 0
					|| list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
			atEnd = list == null || list.getChildCount() == 0
					|| list.getLastVisiblePosition() == list.getCount() - 1
					&& list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
			break;
		case MotionEvent.ACTION_UP:
			// A positive value means a downward drag; for example, y 50 to 300 gives 250, which is
			// past a 120 px threshold.
			float dy = ev.getY() - downY;
			if (dy > threshold && atTop && headerListener != null) {
				headerListener.onHeaderRefresh(this);
			} else if (-dy > threshold && atEnd && footerListener != null) {
				footerListener.onFooterRefresh(this);
			}
			break;
		}
		// Events always go on to the children, so the list still scrolls normally.
		return super.dispatchTouchEvent(ev);
	}

	private AbsListView findList() {
		// Only the first AbsListView child is examined.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AbsListView) {
				return (AbsListView) getChildAt(i);
			}
		}
		return null;
	}
}
