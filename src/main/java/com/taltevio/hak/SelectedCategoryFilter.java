/*
 * Store filter that keeps only the categories whose selectable flag is set.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.PoiCategory;

import hr.taltevio.data.core.Filter;

final class SelectedCategoryFilter implements Filter {
	
	final NearbyStoreCallback parent;
	
	SelectedCategoryFilter(NearbyStoreCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final boolean matches(Object _object) {
		final PoiCategory category = (PoiCategory)_object;
		return category.isSelectable();
	}

}
