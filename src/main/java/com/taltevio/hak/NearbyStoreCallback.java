/*
 * Builds the nearby category list from a loaded store. Every category goes into allPois, and its
 * image path is queued for icon preloading. Only selectable categories are then shown, after a
 * leading all-categories entry, and they also fill unusedList for the filter screen. A null or
 * non-Store result only hides the loading view and sets the empty view.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.PoiCategory;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class NearbyStoreCallback implements LoadListener {
	
	final NearbyActivity activity;
	
	NearbyStoreCallback(NearbyActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void onLoaded(ModelCollection _object) {
		if (_object == null) {
			activity.loadingLayout.setVisibility(View.GONE);
	        activity.listView.setEmptyView(activity.emptyLayout);
		} else {
			if (!(_object instanceof Store<?>)) {
				activity.loadingLayout.setVisibility(View.GONE);
		        activity.listView.setEmptyView(activity.emptyLayout);
			} else {
				activity.categoryStore = (Store<PoiCategory>)_object;
			
				/* Parse PoiCategories for display. */
		        for (PoiCategory category : (ArrayList<PoiCategory>) activity.categoryStore.getItems()) {
		        	// allPois and imageUrls each gain one entry per category in the same order, so
		        	// matching indexes refer to the same category.
		        	activity.allPois.add(category);
		        	activity.imageUrls.add(category.getImagePath());
		        }
		        
		        // Runs before filtering, so filtering sees whatever preloadIcons sets.
		        NearbyActivity.preloadIcons(activity);
		        
		        Store<PoiCategory> displayedCategories = activity.categoryStore.filter(new SelectedCategoryFilter(this));
				// The all-categories entry is built from a name only and is added before the
				// filtered categories.
				PoiCategory defaultCategory = new PoiCategory(activity.getString(R.string.partners_all_categories));
				defaultCategory.setSelectable(true);
				activity.poiCategories.add(defaultCategory);
				for (PoiCategory category : displayedCategories.getItems()) {
					// For example, 5 loaded categories with 3 selectable give 3 entries in
					// unusedList and 4 rows in poiCategories.
					activity.unusedList.add(category);
					activity.poiCategories.add(category);
				}
	
				/* Refresh list adapter. */
				activity.listAdapter.notifyDataSetChanged();
		        
				activity.listView.setEmptyView(activity.emptyLayout);
				
				NearbyActivity.markDataLoaded(activity);
				activity.loadingLayout.setVisibility(View.GONE);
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
