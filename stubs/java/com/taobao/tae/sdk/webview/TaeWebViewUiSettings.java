/*
 * Stand-in for the TAE SDK's page settings: the page title.
 */
package com.taobao.tae.sdk.webview;

public class TaeWebViewUiSettings {
	public String title;
}
