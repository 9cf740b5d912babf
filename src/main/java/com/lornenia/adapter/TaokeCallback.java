/*
 * Receives the result of showTaokeItemDetail. A failure other than a user cancel is tracked as
 * "trade Failure" with its message and logged, and a cancel is ignored. A payment success is
 * tracked as "taoke Ok" with the paid orders. The activity is reached through the listener's
 * adapter.
 */
package com.lornenia.adapter;

import com.lornenia.util.Analytics;
import com.lornenia.util.Logger;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TradeResult;

class TaokeCallback implements TradeProcessCallback {

	final ItemClickListener itemClick;

	TaokeCallback(ItemClickListener itemClick) {
		this.itemClick = itemClick;
	}

	@Override
	public void onFailure(int code, String msg) {
		if (code != ResultCode.USER_CANCEL.code) {
			Analytics.getInstance().trackEvent(itemClick.adapter.activity, 
					"trade Failure", msg);
			Logger.info("TAESDK", "code" + code + " 淘客失败");
		}
	}

	@Override
	public void onPaySuccess(TradeResult tradeResult) {
		Analytics.getInstance().trackEvent(itemClick.adapter.activity, 
				"taoke Ok", tradeResult.paySuccessOrders.toString());
		Logger.info("TAESDK", "淘客成功");
	}

}
