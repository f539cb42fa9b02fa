/*
 * Load callback for the home screen that collects each category's image path into a list owned by
 * the caller, then asks the activity to preload those icons. Results that are not a Store are
 * ignored, and start and error events do nothing.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.PoiCategory;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class HomeCategoryLoader implements LoadListener {
	
	final HomeScreenActivity activity;
	final ArrayList<String> categories;
	
	HomeCategoryLoader(HomeScreenActivity activity, ArrayList<String> categories) {
		this.activity = activity;
		this.categories = categories;
	}

	@Override
	public final void onStart() {
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onLoaded(ModelCollection _object) {
		if (_object instanceof Store<?>) {
			for (PoiCategory category : ((Store<PoiCategory>) _object).getItems()) {
				// Paths are appended without clearing, so a second load adds the same paths again.
				categories.add(category.getImagePath());
			}
			HomeScreenActivity.preloadIcons(activity, categories);
		}
	}

	@Override
	public final void onError() {
	}

}
