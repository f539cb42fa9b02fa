/*
 * Receives one page of points of interest for the activity's category and merges it into the
 * activity's shared list, its category store and the adapter. The activity's list is expected to
 * end with a trailing row, and each outcome removes that row first. An empty list would throw. A
 * non-empty page re-adds a 'next twenty' row unless paging is exhausted, shows the list and marks
 * map data ready. A null, empty or failed load only removes the row and hides the loading layout.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.PoiItem;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

final class NearbyCategoryDataCallback implements LoadListener {

	final NearbyCategoryActivity activity;

	NearbyCategoryDataCallback(NearbyCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(ModelCollection modelCollection) {
		if (modelCollection == null) {
			activity.logDebug("nema poija za kat" + activity.category.getPoiCategoryName());
			activity.listItems.remove(activity.listItems.size() - 1);
			activity.poiAdapter.notifyDataSetChanged();
			activity.loadingLayout.setVisibility(View.GONE);
			return;
		}
		// The cast assumes the loader delivers a Store of PoiItem.
		Store<PoiItem> poiStore = (Store<PoiItem>) modelCollection;
		if (poiStore.getItems() != null && poiStore.getItems().size() > 0) {
			activity.listItems.remove(activity.listItems.size() - 1);
			activity.poiAdapter.notifyDataSetChanged();
			for (PoiItem pi : poiStore.getItems()) {
				activity.listItems.add(pi);
				activity.categoryStore.getItems().add(pi);
			}
			// A page shorter than 20 items, e.g. 7, ends paging, so the 'next' row is not added
			// back; exactly 20 items keeps paging open.
			if (poiStore.getItems().size() < 20) {
				activity.pagingExhausted = true;
			}
			if (!activity.pagingExhausted) {
				activity.listItems.add(new PoiItem(activity.getString(R.string.nearby_next_twenty_locations)));
			}
			activity.poiAdapter.notifyDataSetChanged();
			activity.listView.setVisibility(View.VISIBLE);
			activity.loadingLayout.setVisibility(View.GONE);
			NearbyCategoryActivity.markMapDataReady(activity);
			// Clearing reloadOnResume re-arms NearbyCategoryScrollListener, which only starts
			// another load while this flag is false.
			activity.reloadOnResume = false;
		} else {
			activity.listItems.remove(activity.listItems.size() - 1);
			activity.poiAdapter.notifyDataSetChanged();
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onError() {
		activity.listItems.remove(activity.listItems.size() - 1);
		activity.poiAdapter.notifyDataSetChanged();
		activity.loadingLayout.setVisibility(View.GONE);
	}
}
