/*
 * Handles location fixes on the nearby screen. A non-null fix is stored, flagged as found and
 * saved to preferences. The map then zooms to 15 and centers on it, and the locate button appears.
 * Null updates are ignored.
 */
package com.taltevio.hak;

import android.location.Location;
import android.view.View;

import com.taltevio.hak.utils.LocationCallback;

final class NearbyLocationListener extends LocationCallback {
	
	final NearbyActivity activity;
	
	NearbyLocationListener(NearbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationUpdate(final Location location) {
        if (location != null) {
        	activity.lastLocation = location;
        	activity.locationFound = true;
        	
        	NearbyActivity.saveLastKnownLocation(activity.preferences, activity.lastLocation);
        	
        	activity.mapView.getController().setZoom(15);
        	activity.mapView.getController().animateTo(activity.getLastLocationPoint());
        	activity.locateMeButton.setVisibility(View.VISIBLE);
        }
    }

}
