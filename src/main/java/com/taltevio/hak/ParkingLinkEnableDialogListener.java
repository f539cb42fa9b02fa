/*
 * Mirrors ParkingLinkDisableDialogListener but stores true for linking parking to the car
 * location. The synchronous commit finishes before the zone at the captured position is selected.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ParkingLinkEnableDialogListener implements DialogInterface.OnClickListener {

	final ParkingActivity activity;
	final int position;

	ParkingLinkEnableDialogListener(ParkingActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("link_mparking_to_user_car_location", true);
		editor.putBoolean("firstTimeParkingPayed", activity.firstTimeParking);
		editor.commit();
		activity.onZoneSelected(position);
	}
}
