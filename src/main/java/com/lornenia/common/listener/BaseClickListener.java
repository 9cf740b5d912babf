package com.lornenia.common.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to onSingleClick unless the last one it passed was less than delay ms ago.
 */
public abstract class BaseClickListener implements View.OnClickListener {
	private final long delay;
	private long lastClickTime;

	public BaseClickListener(long delay) {
		this.delay = delay;
	}

	public BaseClickListener() {
		this(500);
	}

	@Override
	public final void onClick(View v) {
		long now = SystemClock.uptimeMillis();
		if (lastClickTime != 0 && now - lastClickTime < delay) {
			return;
		}
		lastClickTime = now;
		onSingleClick(v);
	}

	public abstract void onSingleClick(View v);
}
