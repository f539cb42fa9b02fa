/*
 * Opens VehiclesActivity for a result under request code 100, with the active extra set to true.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class ParkingVehiclesClickListener implements View.OnClickListener {

	final ParkingActivity activity;

	ParkingVehiclesClickListener(ParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, VehiclesActivity.class);
		intent.putExtra("active", true);
		activity.startActivityForResult(intent, 100);
	}
}
