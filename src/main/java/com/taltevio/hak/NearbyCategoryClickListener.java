/*
 * Opens the category detail screen for a tapped row, passing the category as a Parcelable and the
 * IDs that getCategoryIds returns for it. Row positions index poiCategories, which begins with the
 * all-categories entry added when the categories load.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.models.PoiCategory;

final class NearbyCategoryClickListener implements AdapterView.OnItemClickListener {
	
	final NearbyActivity activity;
	
	NearbyCategoryClickListener(NearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
		final Intent intent = new Intent(activity, NearbyCategoryActivity.class);
		intent.putExtra("EXTRAS_NEARBY_CATEGORY", (Parcelable)activity.poiCategories.get(_position));
		intent.putExtra("EXTRAS_NEARBY_CATEGORY_CHILDREN", activity.getCategoryIds((PoiCategory)activity.poiCategories.get(_position)));
		activity.startActivity(intent);
	}

}
