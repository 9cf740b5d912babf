package com.lornenia.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Sends events, with or without a label, to the Umeng agent.
 */
public class Analytics {
	private static Analytics instance;

	public static Analytics getInstance() {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	public void trackEvent(Context context, String event, String label) {
		MobclickAgent.onEvent(context, event, label);
	}

	public void logEvent(Context context, String event) {
		MobclickAgent.onEvent(context, event);
	}
}
