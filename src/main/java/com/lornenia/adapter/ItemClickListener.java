/*
 * Handles a click on one item cell of TwoColumnAdapter. It logs the click, tracks an analytics
 * event, stores the item as the App's current item, and then opens the item in a TaeSDK web view.
 * Items with a usable open id open through showTaokeItemDetail with a TaokeCallback, and all other
 * items open their button link through showPage with a TradeCallback.
 */
package com.lornenia.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lornenia.application.App;
import com.lornenia.common.listener.BaseClickListener;
import com.lornenia.util.Analytics;
import com.lornenia.util.Logger;
import com.lornenia.model.Item;
import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

class ItemClickListener extends BaseClickListener {
	final Item item;
	final TwoColumnAdapter adapter;

	ItemClickListener(TwoColumnAdapter adapter, Item item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onSingleClick(View v) {
		Logger.debug("ItemClick", v.getId() + " item:" + item.getTitle());
		TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
		taeWebViewUiSettings.title = "商品详情";
		Analytics.getInstance().trackEvent(adapter.activity,
				"click Item", item.getId());
		App.getInstance().setCurrentItem(item);
		// The detail path needs all three checks: a non-empty id, an id other than the literal
		// "none", and a ready SDK. For example, an id of "none" falls back to the link page.
		if (!TextUtils.isEmpty(item.getOpenNumIid())
				&& !item.getOpenNumIid().equals("none")
				&& App.getInstance().taeReady) {
			// isvCode is 1, or 2 when getIsTmall equals "1". getIsTmall must be non-null here.
			int isvCode = 1;
			if (item.getIsTmall().equals("1")) {
				isvCode = 2;
			}
			TaeSDK.showTaokeItemDetail(adapter.activity, new TaokeCallback(this),
					taeWebViewUiSettings, item.getOpenNumIid(), isvCode, null,
					App.getInstance().getRemoteSetting().getTaoke().toTaokeParams());
		} else {
			TaeSDK.showPage(adapter.activity, new TradeCallback(this), taeWebViewUiSettings,
					item.getButton().getLink());
		}
	}	
}
