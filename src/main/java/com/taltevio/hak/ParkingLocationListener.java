/*
 * Records each non-null location fix on the activity and in its preferences. While zones are
 * neither loading nor loaded, it calls setupLogoClick. Null fixes are ignored.
 */
package com.taltevio.hak;

import android.location.Location;

import com.taltevio.hak.utils.LocationCallback;

final class ParkingLocationListener extends LocationCallback {

	final ParkingActivity activity;

	ParkingLocationListener(ParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationUpdate(Location location) {
		if (location != null) {
			activity.location = location;
			activity.hasLocation = true;
			activity.saveLocation(activity.prefs, activity.location);
			if (!activity.zonesLoading && !activity.zonesLoaded) {
				activity.setupLogoClick();
			}
		}
	}
}
