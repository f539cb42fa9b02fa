/*
 * Starts loading the next page when the list is scrolled to its very end. reloadOnResume acts as a
 * lock until NearbyCategoryDataCallback clears it.
 */
package com.taltevio.hak;

import android.widget.AbsListView;

final class NearbyCategoryScrollListener implements AbsListView.OnScrollListener {

	final NearbyCategoryActivity activity;

	NearbyCategoryScrollListener(NearbyCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.logDebug("first" + firstVisibleItem + " visible count:" + visibleItemCount + " totalItemCount =" + totalItemCount);
		// Fires only when the last visible row is the final row and that count is one past a
		// multiple of 20, e.g. 20 places plus the trailing row give 21, and 21 % 20 == 1.
		if (view.getAdapter() != null && (firstVisibleItem + visibleItemCount) % 20 == 1 && !activity.reloadOnResume && (firstVisibleItem + visibleItemCount == totalItemCount)) {
			activity.reloadOnResume = true;
			activity.logDebug("htio loadat sad!");
			activity.loadNextPage();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
