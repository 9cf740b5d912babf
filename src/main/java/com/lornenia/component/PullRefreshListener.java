/*
 * The callbacks PullToRefreshView makes when a drag ends past its threshold at the list's top or
 * end.
 */
package com.lornenia.component;

public interface PullRefreshListener {
	void onHeaderRefresh(PullToRefreshView view);

	void onFooterRefresh(PullToRefreshView view);
}
