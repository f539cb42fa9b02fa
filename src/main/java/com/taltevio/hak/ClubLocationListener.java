package com.taltevio.hak;

import android.location.Location;
import android.view.View;

import com.taltevio.hak.utils.LocationCallback;

/**
 * Location callback for the club screen; each fix updates the distance and shows the map buttons.
 */
final class ClubLocationListener extends LocationCallback {

	ClubLocationListener(ClubActivity clubActivity) {
		this.clubActivity = clubActivity;
	}

	@Override
	public final void onLocationUpdate(Location location) {
		// Stored before updateDistance so later reads of the activity see the same fix.
		clubActivity.location = location;
		ClubActivity
				.updateDistance(clubActivity.point, clubActivity.location);

		// Both buttons need a known location, so they appear only after the first fix.
		clubActivity.locateMeImage.setVisibility(View.VISIBLE);
		clubActivity.navigationImage.setVisibility(View.VISIBLE);
	}

	final ClubActivity clubActivity;
}
