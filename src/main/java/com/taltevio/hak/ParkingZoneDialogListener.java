/*
 * Confirmation handler that first saves the car location for the zone at the captured position. It
 * then sends the parking SMS for that position, passing along the checked flag.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

import com.taltevio.hak.models.ParkingZone;

final class ParkingZoneDialogListener implements DialogInterface.OnClickListener {

	final ParkingActivity activity;
	final int position;
	final boolean checked;

	ParkingZoneDialogListener(ParkingActivity activity, int position, boolean checked) {
		this.activity = activity;
		this.position = position;
		this.checked = checked;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.saveCarLocation((ParkingZone) activity.zones.get(position));
		activity.sendParkingSms(position, checked);
	}
}
