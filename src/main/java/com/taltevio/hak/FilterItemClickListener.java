/*
 * Toggles a category's selection when its row is tapped in the filter list, keeping the row list,
 * the selected ID collection and the adapter in step.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.models.PoiCategory;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {
	
	final ItemFilterActivity activity;
	
	FilterItemClickListener(ItemFilterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
		PoiCategory category = (PoiCategory) activity.selectableCategories.get(_position);
		category.setSelected(!category.isSelected());
		
		// Removing and re-adding at the same index keeps the row in place; for example, tapping
		// row 3 leaves the toggled category at index 3.
		activity.selectableCategories.remove(_position);
		activity.selectableCategories.add(_position, category);
		if (category.isSelected()) {
			activity.selectedCategoryIds.add(category.getPoiCategoryID());
		} else {
			activity.selectedCategoryIds.remove(category.getPoiCategoryID());
		}
		// Redraws the rows so the new check state shows.
		activity.adapter.notifyDataSetChanged();
		
		return;
	}

}
