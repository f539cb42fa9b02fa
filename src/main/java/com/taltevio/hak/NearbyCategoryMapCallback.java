/*
 * Handles the result of loading map points of interest. A non-null result replaces the activity's
 * poiStore and pois list, then marks the overlays ready before drawing the points. A null result
 * and errors leave the map unchanged.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.PoiItem;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

final class NearbyCategoryMapCallback implements LoadListener {

	final NearbyCategoryActivity activity;

	NearbyCategoryMapCallback(NearbyCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(ModelCollection modelCollection) {
		if (modelCollection != null) {
			activity.poiStore = (Store<PoiItem>) modelCollection;
			activity.pois = activity.poiStore.getItems();
			NearbyCategoryActivity.markMapOverlaysReady(activity);
			NearbyCategoryActivity.showMapPois(activity);
		}
	}

	@Override
	public final void onError() {
	}
}
