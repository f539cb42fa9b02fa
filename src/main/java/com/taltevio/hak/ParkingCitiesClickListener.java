/*
 * Opens the city picker for a result under request code 101. It passes the loaded cities, the
 * currently selected city name and the nearest city found from location. Until zones are loaded,
 * it shows a no-data message instead.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

import com.taltevio.cti.R;

final class ParkingCitiesClickListener implements View.OnClickListener {

	final ParkingActivity activity;

	ParkingCitiesClickListener(ParkingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.zonesLoaded) {
			activity.showMessageDialog(activity.getString(R.string.gen_no_internet_data));
		} else {
			Intent intent = new Intent(activity, CitiesActivity.class);
			intent.putExtra("cities", activity.cities);
			intent.putExtra("city", activity.cityNames[activity.cityIndex]);
			intent.putExtra("gpslocated", activity.nearestCityName);
			activity.startActivityForResult(intent, 101);
		}
	}
}
