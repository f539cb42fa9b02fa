/*
 * OK handler that turns off linking parking to the user's car location and stores the current
 * firstTimeParking value under firstTimeParkingPayed. It commits both synchronously, then selects
 * the zone at the captured position.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ParkingLinkDisableDialogListener implements DialogInterface.OnClickListener {

	final ParkingActivity activity;
	final int position;

	ParkingLinkDisableDialogListener(ParkingActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("link_mparking_to_user_car_location", false);
		editor.putBoolean("firstTimeParkingPayed", activity.firstTimeParking);
		editor.commit();
		activity.onZoneSelected(position);
	}
}
