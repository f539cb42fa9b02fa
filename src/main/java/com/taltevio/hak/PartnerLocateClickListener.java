/*
 * Once a first location fix exists, zooms the map to fit both the user and the partner and offers
 * navigation to the partner's coordinates; otherwise it shows the no-location dialog.
 */
package com.taltevio.hak;

import android.view.View;

import com.google.android.maps.GeoPoint;
import com.taltevio.hak.utils.MapUtils;

final class PartnerLocateClickListener implements View.OnClickListener {

	final PartnerActivity activity;

	PartnerLocateClickListener(PartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.hasInitialLocation) {
			// Degrees are scaled by 1E6 into GeoPoint's integer microdegrees, e.g. 45.815 becomes
			// 45815000.
			MapUtils.zoomToFit(new GeoPoint((int) (activity.location.getLatitude() * 1E6), (int) (activity.location.getLongitude() * 1E6)),
					activity.partner.getGeoPoint(), activity.mapView);
			activity.showNavigationDialog(activity.location, activity.partner.getGeoPoint().getLatitudeE6(), activity.partner.getGeoPoint().getLongitudeE6(), activity.partner.getName());
		} else {
			activity.showNoLocationDialog();
		}
	}
}
