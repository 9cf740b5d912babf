package com.lornenia.baidatuan;

import android.view.View;

import com.lornenia.model.ItemPage;
import com.lornenia.rest.LoadingCallback;

/**
 * Hands a goods page to the list, shows the empty notice for an empty first page, and the retry
 * panel when the request fails.
 */
class LoadCallback extends LoadingCallback {
	final ListActivity fragment;

	LoadCallback(ListActivity fragment, View loading, boolean showProgress, boolean showTips) {
		super(loading, showProgress, showTips);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object t) {
		super.onSuccess(t);
		ItemPage page = new ItemPage((String) t);
		try {
			fragment.maxPage = Integer.parseInt(page.getMaxPage());
		} catch (NumberFormatException e) {
			fragment.maxPage = fragment.currentPage;
		}
		if (page.getItems().isEmpty() && fragment.currentPage == 1) {
			fragment.showEmptyText(null);
		} else {
			fragment.initListView(page);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		showRetry(null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.loadData();
			}
		}, 0);
	}
}
