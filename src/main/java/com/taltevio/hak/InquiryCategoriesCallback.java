/*
 * Fills the inquiry screen's item list with the name of each loaded contact category, in store
 * order. The loaded object is kept as the activity's store. A null store or null item list only
 * writes a log line, and start and error events do nothing.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.ContactCategories;
import com.taltevio.hak.utils.MapUtils;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

final class InquiryCategoriesCallback implements LoadListener {
	
	final InquiryActivity activity;
	
	InquiryCategoriesCallback(InquiryActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	public final void onLoaded(ModelCollection object) {
		// A non-null result that is not a Store throws ClassCastException here, before the null
		// check runs.
		activity.store = (Store<ContactCategories>)object;
		if (activity.store != null && activity.store.getItems() != null) {
			// Names are appended without clearing, so a repeated load repeats the entries.
			for (ContactCategories categories : (ArrayList<ContactCategories>) activity.store.getItems()) {
				activity.items.add(categories.getContactCategoryName());
			}
		} else {
			MapUtils.log("TARA", "prazan ti je contactcategories");
		}
	}
	
	public final void onStart() {
		/* Not needed */
	}
	
	public final void onError() {
		/* Not needed */
	}

}
