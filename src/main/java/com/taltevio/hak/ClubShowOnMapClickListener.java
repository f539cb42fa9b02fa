/*
 * With a known location, zooms ClubActivity's map to fit the user and the club and opens the
 * navigation dialog labelled with the club's pretty name. Without a location it shows the
 * no-location dialog.
 */
package com.taltevio.hak;

import android.view.View;

import com.google.android.maps.GeoPoint;
import com.taltevio.hak.utils.MapUtils;

final class ClubShowOnMapClickListener implements View.OnClickListener {

	final ClubActivity activity;


	ClubShowOnMapClickListener(ClubActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {

		// Because of the early return, activity.location is read only when hasLocation is set.
		if (!activity.hasLocation) {
			activity.showNoLocationDialog();
			return;
		}
		MapUtils.zoomToFit(new GeoPoint((int) (activity.location.getLatitude() * 1E6), (int) (activity.location.getLongitude() * 1E6)),
				activity.club.toGeoPoint(), activity.mapView);
		activity.showNavigationDialog(activity.location, activity.club.toGeoPoint().getLatitudeE6(),
				activity.club.toGeoPoint().getLongitudeE6(), activity.club.getPrettyName());
	}
}
