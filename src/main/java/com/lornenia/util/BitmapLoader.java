package com.lornenia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {

	/**
	 * Null when the file is missing or can't be decoded.
	 */
	public static Bitmap loadFromFile(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
