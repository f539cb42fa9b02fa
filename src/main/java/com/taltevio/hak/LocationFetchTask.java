/*
 * Shows a Location passed to execute on the RoadAssistanceActivity. That covers the coordinate
 * text with accuracy, a background colour chosen by accuracy, and the map. A null location instead
 * shows a not-found message on dark red, and the background step starts a ResetCallButtonTask for
 * it. Without a network the no-map-data layout becomes visible whatever the location.
 */
package com.taltevio.hak;

import android.location.Location;
import android.os.AsyncTask;
import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.NetworkUtils;

final class LocationFetchTask extends AsyncTask {
	final RoadAssistanceActivity activity;
	boolean firstRun;

	private LocationFetchTask(RoadAssistanceActivity activity) {
		firstRun = true;
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The first execute argument must be a Location or null; anything else fails this cast.
		Location location = (Location) params[0];
		if (location != null) {
			if (NetworkUtils.isNetworkAvailable(activity) && firstRun) {
				firstRun = false;
			}
		} else {
			new ResetCallButtonTask(activity, (byte) 0).execute(new Integer[0]);
		}
		return location;
	}

	@Override
	protected final void onPostExecute(Object object) {
		Location location = (Location) object;
		super.onPostExecute(location);
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			activity.noMapDataLayout.setVisibility(View.VISIBLE);
		}
		if (location != null) {
			// The accuracy is cast to int, so 12.7 m prints as "(±12m)"; latitude and longitude go
			// through the activity's coordinateFormat.
			activity.gpsCoordinates.setText((new StringBuilder())
					.append(activity.getString(R.string.gen_your_location))
					.append(": ")
					.append(activity.coordinateFormat.format(location
							.getLatitude()))
					.append(", ")
					.append(activity.coordinateFormat.format(location
							.getLongitude())).append(" (±")
					.append((int) location.getAccuracy()).append("m)")
					.toString());
			// Accuracy strictly below the stored threshold (ACCURACY_KEY, else ACCURACY_DEFAULT)
			// gets the green gradient; equal or worse accuracy gets orange.
			if (location.getAccuracy() < activity.preferences.getInt(
					LanguageUtils.ACCURACY_KEY, LanguageUtils.ACCURACY_DEFAULT)) {
				activity.gpsCoordinates
						.setBackgroundDrawable(activity.getResources()
								.getDrawable(R.drawable.gradient_green));
			} else {
				activity.gpsCoordinates
						.setBackgroundResource(R.color.assistance_orange);
			}
			activity.showLocationOnMap(location);
			activity.showMap();
			activity.loadingLayout.setVisibility(View.GONE);
		} else {
			activity.gpsCoordinates.setText(R.string.gen_location_not_found);
			activity.gpsCoordinates.setBackgroundColor(activity.getResources()
					.getColor(R.color.dark_red));
		}
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
	}
	

	LocationFetchTask(RoadAssistanceActivity activity, byte marker) {
		this(activity);
	}
}
