package com.taltevio.hak;

import android.location.Location;
import android.view.View;

import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.MapUtils;

/**
 * Location callback for the club screen; each fix fits the map to the user and the club and shows
 * the map buttons.
 */
final class ClubLocationListener extends LocationCallback {

	ClubLocationListener(ClubActivity clubActivity) {
		this.clubActivity = clubActivity;
	}

	@Override
	public final void onLocationUpdate(Location location) {
		clubActivity.location = location;
		clubActivity.hasLocation = location != null;
		if (clubActivity.hasLocation) {
			MapUtils.zoomToFit(clubActivity.getLocationPoint(), clubActivity.club.toGeoPoint(), clubActivity.mapView);
		}

		// Both buttons need a known location, so they appear only after the first fix.
		clubActivity.locateMeImage.setVisibility(View.VISIBLE);
		clubActivity.navigationImage.setVisibility(View.VISIBLE);
	}

	final ClubActivity clubActivity;
}
