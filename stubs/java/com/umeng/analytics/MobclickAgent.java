/*
 * Stand-in for Umeng's analytics agent, which no registry serves: it keeps the events it is given,
 * as "event" or "event|label", instead of sending them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	public static void setDebugMode(boolean debug) {
	}

	public static void onEvent(Context context, String event) {
		events.add(event);
	}

	public static void onEvent(Context context, String event, String label) {
		events.add(event + "|" + label);
	}
}
