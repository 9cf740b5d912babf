package com.lornenia.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One shared holder of the private "com.lornenia.baidatuan" preferences, built with the context of
 * the first call.
 */
public class UserPrefs {
	private static UserPrefs instance = null;
	private SharedPreferences prefs;

	public UserPrefs(Context context) {
		prefs = context.getSharedPreferences("com.lornenia.baidatuan",
				Context.MODE_PRIVATE);
	}

	public static UserPrefs getInstance(Context context) {
		if (instance == null)
			instance = new UserPrefs(context);
		return instance;
	}

	/**
	 * True until setFirstLaunch(false) is stored.
	 */
	public boolean isFirstLaunch() {
		return prefs.getBoolean("first_launch", true);
	}

	public void setFirstLaunch(boolean firstLaunch) {
		prefs.edit().putBoolean("first_launch", firstLaunch).commit();
	}

}
