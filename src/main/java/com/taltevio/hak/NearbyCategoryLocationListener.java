/*
 * Reacts to location fixes on the category screen: each non-null fix is stored and saved, the map
 * zooms to 15 and centers on it, and the locate button is shown.
 */
package com.taltevio.hak;

import android.location.Location;
import android.view.View;

import com.taltevio.hak.utils.LocationCallback;

final class NearbyCategoryLocationListener extends LocationCallback {
	
	final NearbyCategoryActivity activity;
	
	NearbyCategoryLocationListener(NearbyCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationUpdate(final Location location) {
        if (location != null) {
        	activity.currentLocation = location;
        	// The first fix of a screen opened without a stored location loads the first page.
        	if (!activity.locationKnown) {
        		activity.loadFirstPage();
        	}
        	// The flag is set after the call, so only the first fix loads the first page and later
        	// fixes skip it.
        	activity.locationKnown = true;
        	
        	NearbyCategoryActivity.saveLastKnownLocation(activity.preferences, activity.currentLocation);
        	
        	activity.mapView.getController().setZoom(15);
        	activity.mapView.getController().animateTo(activity.currentGeoPoint());
        	
        	activity.locateButton.setVisibility(View.VISIBLE);
        }
    }

}
