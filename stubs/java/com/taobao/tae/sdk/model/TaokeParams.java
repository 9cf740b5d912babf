/*
 * Stand-in for the TAE SDK's Taoke parameters.
 */
package com.taobao.tae.sdk.model;

public class TaokeParams {
	public String pid;
	public String unionId;
}
