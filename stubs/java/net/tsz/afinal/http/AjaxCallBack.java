/*
 * Stand-in for afinal's AjaxCallBack, which no registry serves: what FinalHttp reports, each step
 * empty until a subclass fills it.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	public void onStart() {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
