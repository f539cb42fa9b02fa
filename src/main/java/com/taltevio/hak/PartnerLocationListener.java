/*
 * Stores each location update, null included, on the activity and sets hasInitialLocation from
 * whether it is non-null. It then refreshes the overlay and saves the location. While mapEnabled
 * is false, the state in which PartnerSecondaryTabClickListener shows the map, the locate and
 * navigation controls are made visible.
 */
package com.taltevio.hak;

import android.location.Location;
import android.view.View;

import com.taltevio.hak.utils.LocationCallback;

final class PartnerLocationListener extends LocationCallback {

	final PartnerActivity activity;

	PartnerLocationListener(PartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationUpdate(Location location) {
		activity.location = location;
		activity.hasInitialLocation = location != null;
		activity.refreshLocationOverlay();
		activity.saveLastKnownLocation(activity.preferences, activity.location);
		if (!activity.mapEnabled) {
			activity.locateMeButton.setVisibility(View.VISIBLE);
			activity.navigationImage.setVisibility(View.VISIBLE);
		}
	}
}
