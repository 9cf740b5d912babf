/*
 * Handles the result of TaeSDK.asyncInit from App.onCreate. Success marks the app as ready;
 * failure sends an analytics event with the error code and logs it.
 */
package com.lornenia.application;

import com.lornenia.util.Analytics;
import com.lornenia.util.Logger;
import com.taobao.tae.sdk.callback.InitResultCallback;

class TaeInitCallback implements InitResultCallback{
	final App app;
	TaeInitCallback(App app) {
		this.app = app;
	}
	@Override
	public void onFailure(int i, String s) {
		Analytics.getInstance().trackEvent(app.getApplicationContext(),"Tae error","code:"+i );
		Logger.verbose("TAE","初始化失败 Code"+i);
	}
	@Override
	public void onSuccess() {
		app.taeReady=true;
		Logger.verbose("TAE","初始化成功");
	}
}
