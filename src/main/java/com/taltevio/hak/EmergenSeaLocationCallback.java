package com.taltevio.hak;

import android.location.Location;

import com.taltevio.hak.utils.LocationCallback;

/**
 * Receives location updates for the EmergenSea screen.
 * 
 * @see Location
 */
final class EmergenSeaLocationCallback extends LocationCallback {
	
	/** Reference passed from parent activity. */
	final EmergenSeaActivity activity;
	
	
    /**
     * Constructor for the location callback.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	EmergenSeaLocationCallback(EmergenSeaActivity activity) {
		this.activity = activity;
	}

	/**
     * Callback once location services deliver results.
	 *
     * @param location
     *          Location fix.
     */
	@Override
	public final void onLocationUpdate(Location location) {				
		// A null fix is ignored, so the last known location and the button handlers stay in place.
		if (location != null) {
			this.activity.location = location;
			
			// Save location data in preferences
			EmergenSeaActivity.saveLocation(this.activity.preferences, this.activity.location);
			
			// Setup click callbacks for buttons depending on location settings
			this.activity.setupLogoClick();
		}
	}
}
