/*
 * Animates the map to the current position and refreshes the location overlay. It does nothing
 * while the activity has no location.
 */
package com.taltevio.hak;

import android.view.View;

import com.google.android.maps.MapController;

final class PartnerCenterClickListener implements View.OnClickListener {

	final PartnerActivity activity;

	PartnerCenterClickListener(PartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.location != null) {
			MapController mapControl = activity.mapView.getController();
			mapControl.animateTo(activity.getCurrentGeoPoint());
			activity.refreshLocationOverlay();
		}
	}
}
