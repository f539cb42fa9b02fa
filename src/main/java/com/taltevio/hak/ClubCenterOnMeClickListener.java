/*
 * Moves ClubActivity's map to the user's position when a location is known; otherwise the tap does
 * nothing.
 */
package com.taltevio.hak;

import android.view.View;

final class ClubCenterOnMeClickListener implements View.OnClickListener {

	final ClubActivity activity;


	ClubCenterOnMeClickListener(ClubActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {

		if (activity.hasLocation) {
			activity.mapView.getController().animateTo(activity.getLocationPoint());
		}
	}
}
