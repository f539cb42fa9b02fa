/*
 * Opens ZoneInfoActivity for the selected city, passing the city as a Parcelable and its zone
 * list. Until zones are loaded, it shows the no-data message instead. Once zonesLoaded is true,
 * cityIndex must point into cities.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.ParkingCity;

final class ParkingZoneInfoClickListener implements View.OnClickListener {

	final ParkingActivity activity;

	ParkingZoneInfoClickListener(ParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.zonesLoaded) {
			activity.showMessageDialog(activity.getString(R.string.gen_no_internet_data));
		} else {
			Intent intent = new Intent(activity, ZoneInfoActivity.class);
			intent.putExtra("parking_city", (Parcelable) activity.cities.get(activity.cityIndex));
			intent.putExtra("zones", ((ParkingCity) activity.cities.get(activity.cityIndex)).getStore().getItems());
			activity.startActivity(intent);
		}
	}
}
