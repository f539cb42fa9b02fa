/*
 * Follows the same flow as ClubMapClickListener: with a known location it zooms to fit the user
 * and the club and opens the navigation dialog, here labelled with the club's street address.
 * Without a location it shows the no-location dialog.
 */
package com.taltevio.hak;

import android.view.View;

import com.google.android.maps.GeoPoint;
import com.taltevio.hak.utils.MapUtils;

final class ClubNavigateClickListener implements View.OnClickListener {

	final ClubActivity activity;


	ClubNavigateClickListener(ClubActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {

		if (activity.hasLocation) {

			// The club's GeoPoint already holds E6 coordinates, so only the user's position is
			// converted here.
			MapUtils.zoomToFit(new GeoPoint((int) (activity.location.getLatitude() * 1E6), (int) (activity.location.getLongitude() * 1E6)),
					activity.club.toGeoPoint(), activity.mapView);
			activity.showNavigationDialog(activity.location, activity.club.toGeoPoint().getLatitudeE6(),
					activity.club.toGeoPoint().getLongitudeE6(), activity.club.getStreetAddress());
		}
		else {

			activity.showNoLocationDialog();
		}
	}
}
