/*
 * Stand-in for the TAE SDK's result codes: the one the app tells apart.
 */
package com.taobao.tae.sdk.constant;

public class ResultCode {
	public static final ResultCode USER_CANCEL = new ResultCode(2);
	public final int code;

	public ResultCode(int code) {
		this.code = code;
	}
}
