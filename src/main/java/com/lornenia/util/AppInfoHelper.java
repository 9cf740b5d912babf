/*
 * A lazily created singleton that converts dp to pixels and reads the screen width and version
 * name. It also holds a single image listener and one set of display options, so callers that take
 * them share the same memory and disk caching.
 */
package com.lornenia.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Screen, version and image loading details shared by the screens and adapters.
 */
public class AppInfoHelper {
	private static AppInfoHelper instance;
	private final ImageLoadingListener imageListener = new SimpleImageLoadingListener();
	private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	public static AppInfoHelper getInstance() {
		// The first call creates the instance, and later calls return the same object.
		if (instance == null) {
			instance = new AppInfoHelper();
		}
		return instance;
	}

	public int getScreenWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public int dpToPx(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 20 dp at density 1.5 gives
		// 30.5, which truncates to 30.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty name rather than throwing when the package lookup fails.
			return "";
		}
	}

	public ImageLoadingListener getImageListener() {
		return imageListener;
	}

	public DisplayImageOptions getImageOptions() {
		return imageOptions;
	}
}
