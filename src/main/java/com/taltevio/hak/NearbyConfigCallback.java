/*
 * Receives the map POI store for the nearby screen: a non-null result becomes the activity's store
 * and POI list, the map data is marked ready and the POIs are drawn. A null result changes
 * nothing.
 */
package com.taltevio.hak;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

final class NearbyConfigCallback implements LoadListener {
	
	final NearbyActivity activity;
	
	NearbyConfigCallback(NearbyActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void onLoaded(ModelCollection _object) {
		if (_object != null) {
			activity.store = (Store)_object;
			activity.poiItems = activity.store.getItems();
			
			NearbyActivity.markMapDataReady(activity);
			NearbyActivity.showPoisOnMap(activity);
		}
	}

	@Override
	public final void onStart() {
		/* Not needed */
	}

	@Override
	public final void onError() {
		/* Not needed */
	}

}
