/*
 * Keeps the home screen's last location current: each non-null fix is stored on the activity and
 * written to its preferences, while null updates are skipped.
 */
package com.taltevio.hak;

import android.location.Location;

import com.taltevio.hak.utils.LocationCallback;

final class HomeLocationListener extends LocationCallback {
	
	final HomeScreenActivity activity;
	
	HomeLocationListener(HomeScreenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLocationUpdate(final Location location) {
        if (location != null) {
        	activity.lastLocation = location;
        	HomeScreenActivity.saveLocation(activity.preferences, activity.lastLocation);
        }
    }

}
