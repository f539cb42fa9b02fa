/*
 * Handles a tap on a zone. On the first parking, the selection is cleared and a save-location
 * dialog is shown for that position; otherwise the zone is selected directly.
 */
package com.taltevio.hak;

import android.view.View;
import android.widget.AdapterView;

final class ParkingItemClickListener implements AdapterView.OnItemClickListener {

	final ParkingActivity activity;

	ParkingItemClickListener(ParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.firstTimeParking) {
			activity.clearZoneSelection();
			activity.showSaveLocationDialog(position);
		} else {
			activity.onZoneSelected(position);
		}
	}
}
