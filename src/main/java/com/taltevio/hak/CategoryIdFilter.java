/*
 * Store filter that keeps the categories whose parent ID equals the ID of the category given at
 * construction, that is, its direct children.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.PoiCategory;

import hr.taltevio.data.core.Filter;

final class CategoryIdFilter implements Filter {
	
	final NearbyActivity activity;
	final PoiCategory category;
	
	CategoryIdFilter(NearbyActivity activity, PoiCategory category) {
		this.activity = activity;
		this.category = category;
	}

	@Override
	public final boolean matches(Object _object) {
		// An item that is not a PoiCategory throws ClassCastException here.
		final PoiCategory object = (PoiCategory)_object;
		return object.getParentID() == category.getPoiCategoryID();
	}

}
