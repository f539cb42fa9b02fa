/*
 * Appends one loaded page of POIs to the category list and decides whether another page exists. A
 * page of 20 or more items leaves paging open and adds a placeholder row for the next twenty. A
 * shorter page ends paging. A null or empty result only hides the loading view and sets the empty
 * view.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.PoiItem;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class NearbyCategoryStoreCallback implements LoadListener {
	
	final NearbyCategoryActivity activity;
	
	NearbyCategoryStoreCallback(NearbyCategoryActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void onLoaded(ModelCollection _object) {		
		if (_object == null) {
			NearbyCategoryActivity.logDebug("nema poija za kat" + activity.category.getPoiCategoryName());
			activity.loadingLayout.setVisibility(View.GONE);
	        activity.listView.setEmptyView(activity.emptyLayout);
		} else {
			activity.categoryStore = (Store<PoiItem>)_object;
			
			if (activity.categoryStore.getItems() != null && activity.categoryStore.getItems().size() > 0) {
				/* Parse PoiItems for display. */
				for (PoiItem item : (ArrayList<PoiItem>) activity.categoryStore.getItems()) {
					// Items are appended, so rows from earlier pages stay in the list.
					activity.listItems.add(item);
				}

	        	// For example, a page of 20 items keeps paging open and adds a 21st placeholder
	        	// row, while 7 items close paging with no extra row.
	        	activity.pagingExhausted = activity.categoryStore.getItems().size() < 20 ? true : false;

            	if (!activity.pagingExhausted) {
            		activity.listItems.add(new PoiItem(activity.getString(R.string.nearby_next_twenty_locations)));
            	}
            	
    			activity.poiAdapter.notifyDataSetChanged();
    			activity.listView.setVisibility(View.VISIBLE);
				activity.loadingLayout.setVisibility(View.GONE);
				
				// The map data is flagged ready only once the list is refreshed and visible, and
				// before the map bounds are updated.
				NearbyCategoryActivity.markMapDataReady(activity);
				
				activity.updateMapBounds();				
			} else {
				activity.loadingLayout.setVisibility(View.GONE);
		        activity.listView.setEmptyView(activity.emptyLayout);
			}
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
