/*
 * With a known location, zooms ClubActivity's map to fit both the user and the club, then opens
 * the navigation dialog labelled with the club's pretty name. Without a location it shows the
 * no-location dialog.
 */
package com.taltevio.hak;

import android.view.View;

import com.google.android.maps.GeoPoint;
import com.taltevio.hak.utils.MapUtils;

final class ClubMapClickListener implements View.OnClickListener {

	final ClubActivity activity;


	ClubMapClickListener(ClubActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {

		if (activity.hasLocation) {

			// Degrees are scaled by 1E6 and cast to int to form the microdegree GeoPoint; for
			// example, latitude 45.5 becomes 45500000, and the cast drops any finer digits.
			MapUtils.zoomToFit(new GeoPoint((int) (activity.location.getLatitude() * 1E6), (int) (activity.location.getLongitude() * 1E6)),
					activity.club.toGeoPoint(), activity.mapView);
			activity.showNavigationDialog(activity.location, activity.club.toGeoPoint().getLatitudeE6(),
					activity.club.toGeoPoint().getLongitudeE6(), activity.club.getPrettyName());
		}
		else {

			activity.showNoLocationDialog();
		}
	}
}
