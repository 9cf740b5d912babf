/*
 * Stand-in for the TAE SDK's init callback.
 */
package com.taobao.tae.sdk.callback;

public interface InitResultCallback {
	void onSuccess();

	void onFailure(int code, String message);
}
