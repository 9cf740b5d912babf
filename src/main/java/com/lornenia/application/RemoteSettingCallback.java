/*
 * Handles the result of the settings request started in App.onCreate. On success it parses the
 * body into a RemoteSetting and stores it on the app only if it contains a taoke. Failures are
 * only logged, which leaves the default setting in place.
 */
package com.lornenia.application;

import com.lornenia.util.Logger;
import com.lornenia.model.RemoteSetting;

import net.tsz.afinal.http.AjaxCallBack;

class RemoteSettingCallback extends AjaxCallBack<String>{
	final App app;
	RemoteSettingCallback(App app) {
		this.app = app;
	}
	@Override
	public void onSuccess(String t) {
		Logger.info("Application","Get Remote Setting Success!");
		super.onSuccess(t);
		RemoteSetting rs=new RemoteSetting(t);
		// A body without a taoke object, or one that fails to parse, keeps the current setting.
		if(rs.getTaoke()!=null){
			app.remoteSetting=rs;
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		Logger.info("Application","Get Remote Setting Failure!");
		super.onFailure(t, errorNo, strMsg);
	}
}
