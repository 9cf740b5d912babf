/*
 * Stand-in for the TAE trade SDK, a trade and sign-in service that can't be had here. Init always
 * succeeds. A page or an item detail opens as an ACTION_VIEW intent; its trade stays pending and
 * is never reported by this class: only a caller of pendingTrade() settles it.
 */
package com.taobao.tae.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.Map;

public class TaeSDK {
	private static TradeProcessCallback pendingTrade;

	public static void setEnvIndex(int index) {
	}

	public static void asyncInit(Context context, InitResultCallback callback) {
		callback.onSuccess();
	}

	public static void showPage(Activity activity, TradeProcessCallback callback,
			TaeWebViewUiSettings settings, String url) {
		open(activity, callback, settings, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void showTaokeItemDetail(Activity activity, TradeProcessCallback callback,
			TaeWebViewUiSettings settings, String itemId, int isvCode, Map<String, String> exParams,
			TaokeParams taokeParams) {
		open(activity, callback, settings, new Intent(Intent.ACTION_VIEW).putExtra("itemId", itemId)
				.putExtra("isvCode", isvCode).putExtra("pid", taokeParams.pid));
	}

	private static void open(Activity activity, TradeProcessCallback callback,
			TaeWebViewUiSettings settings, Intent intent) {
		pendingTrade = callback;
		activity.startActivity(intent.putExtra("title", settings.title));
	}

	/**
	 * The callback of the page opened last, for a caller that settles its trade.
	 */
	public static TradeProcessCallback pendingTrade() {
		return pendingTrade;
	}
}
