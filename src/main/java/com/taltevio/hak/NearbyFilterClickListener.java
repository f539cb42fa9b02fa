/*
 * Opens the category filter screen with the activity's list of displayable categories under
 * "selectableCategories"; the result returns under request code 120.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class NearbyFilterClickListener implements View.OnClickListener {
	
	final NearbyActivity activity;
	
	NearbyFilterClickListener(NearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
    	Intent intent = new Intent(activity, ItemFilterActivity.class);
        intent.putExtra("selectableCategories", activity.unusedList);
        activity.startActivityForResult(intent, 120);
	}
	
	

}
