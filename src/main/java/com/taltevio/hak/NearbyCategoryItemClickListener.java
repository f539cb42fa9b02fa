/*
 * Routes taps on the category list by the tapped row's name. The row matching the 'next twenty'
 * string shows its in-row loading view and requests another page. A row matching the 'no
 * additional locations' string does nothing. Any other row opens PoiItemDetailsActivity with its
 * PoiItem.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.models.PoiItem;

final class NearbyCategoryItemClickListener implements AdapterView.OnItemClickListener {

	final NearbyCategoryActivity activity;

	NearbyCategoryItemClickListener(NearbyCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Names are compared case-insensitively with the localized strings, so the control rows
		// are found by text rather than by position.
		if (((PoiItem) activity.listItems.get(position)).getName().equalsIgnoreCase(activity.getString(R.string.nearby_next_twenty_locations))) {
			RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.loading_more);
			rl.setVisibility(View.VISIBLE);
			activity.loadNextPage();
		} else {
			if (!((PoiItem) activity.listItems.get(position)).getName().equalsIgnoreCase(activity.getString(R.string.nearby_no_additional_locations))) {
				Intent intent = new Intent(activity, PoiItemDetailsActivity.class);
				// The cast requires the list entry to be Parcelable so it can travel as the
				// poiItem extra.
				intent.putExtra("poiItem", (Parcelable) activity.listItems.get(position));
				activity.startActivity(intent);
			}
		}
	}
}
