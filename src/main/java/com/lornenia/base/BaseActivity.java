/*
 * Gives each subclass a context field and an exit receiver. The receiver is registered in onCreate
 * and unregistered in onDestroy, so one broadcast finishes every screen that is still alive.
 */
package com.lornenia.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base of every screen: finishes on the exit broadcast that App.exitApp sends.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {
	protected Context context;
	private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the receiver is registered, so subclasses can use context right after calling
		// super.onCreate.
		context = this;
		registerReceiver(exitReceiver, new IntentFilter("com.lornenia.baidatuan.intent.EXIT"));
	}

	@Override
	protected void onDestroy() {
		// This call must pair with the registration in onCreate, because unregistering a receiver
		// that was never registered throws.
		unregisterReceiver(exitReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
	}
}
