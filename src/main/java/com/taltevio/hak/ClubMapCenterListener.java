/*
 * Recenters the clubs map on the last known location at zoom level 14 when clicked, and does
 * nothing until hasLastLocation is set.
 */
package com.taltevio.hak;

import android.view.View;

final class ClubMapCenterListener implements View.OnClickListener {

	ClubMapCenterListener(ClubsActivity clubsActivity) {
		this.clubsActivity = clubsActivity;
	}

	@Override
	public final void onClick(View view) {
		if (clubsActivity.hasLastLocation) {
			clubsActivity.mapView.getController().animateTo(
					clubsActivity.toGeoPoint());
			clubsActivity.mapView.getController().setZoom(14);
		}
	}

	final ClubsActivity clubsActivity;
}
