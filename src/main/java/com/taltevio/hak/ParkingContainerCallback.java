/*
 * Takes the loaded value as a city code, looks up the matching zone on the activity and hands it
 * to the zone adapter as the selection.
 */
package com.taltevio.hak;

import com.taltevio.hak.models.StringContainer;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;

final class ParkingContainerCallback implements LoadListener {

	final ParkingActivity activity;

	ParkingContainerCallback(ParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(ModelCollection modelCollection) {
		// The result is cast and read without a null check, so the loader must deliver a
		// StringContainer.
		StringContainer nc = (StringContainer) modelCollection;
		activity.cityName = nc.getValue();
		activity.selectedZone = activity.findZoneByCode(activity.cityName);
		activity.zoneAdapter.setSelectedZone(activity.selectedZone);
		// The adapter is redrawn only when a zone matched, though the selected zone is always set.
		if (activity.selectedZone != null) {
			activity.zoneAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onError() {
	}
}
