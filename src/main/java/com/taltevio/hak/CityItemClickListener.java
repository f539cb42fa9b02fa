/*
 * Handles a tap on CitiesActivity's city list by storing the chosen city's name under the default
 * preference key city, then closing the activity.
 */
package com.taltevio.hak;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.models.ParkingCity;

final class CityItemClickListener implements AdapterView.OnItemClickListener {

	final CitiesActivity activity;


	CityItemClickListener(CitiesActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {

		// after click, write selected city to preferences and close the activity

		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("city", ((ParkingCity) activity.cities.get(position)).getName());
		// commit writes synchronously before finish, so any screen that reads the preference
		// afterwards sees the new city.
		prefsEditor.commit();

		activity.finish();
	}
}
