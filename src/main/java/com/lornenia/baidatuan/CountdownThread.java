package com.lornenia.baidatuan;

/**
 * Waits the start screen's duration, then opens the next screen on the UI thread. An interrupt
 * ends it without going anywhere.
 */
class CountdownThread extends Thread {
	final AdvertiseActivity activity;

	CountdownThread(AdvertiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(activity.duration);
		} catch (InterruptedException e) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.gotoMain();
			}
		});
	}
}
