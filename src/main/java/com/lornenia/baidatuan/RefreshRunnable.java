package com.lornenia.baidatuan;

/**
 * Loads the next page while pages remain.
 */
class RefreshRunnable implements Runnable {
	final ListActivity fragment;

	RefreshRunnable(ListActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.currentPage < fragment.maxPage) {
			fragment.currentPage++;
			fragment.loadData();
		}
	}
}
