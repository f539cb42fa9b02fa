package com.taltevio.hak;

import android.location.Location;
import android.view.View;

import com.taltevio.hak.utils.LocationCallback;

/**
 * Receives location updates for the clubs screen.
 * 
 * @see Location
 */
final class ClubsLocationCallback extends LocationCallback {
	
	/** Reference passed from parent activity. */
	final ClubsActivity activity;
	
	
    /**
     * Constructor for the location callback.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */
	ClubsLocationCallback(ClubsActivity activity) {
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
		
		// Save location data in fields and preferences
		this.activity.location = location;
		// The fix is kept in the activity field and in preferences before refreshing, so
		// refreshClubs and later screens read this location.
		ClubsActivity.saveLastKnownLocation(this.activity.preferences, this.activity.location);
		
		// Refresh runs before the load task starts, and it runs on every fix, so repeated fixes
		// each start a new load.
		ClubsActivity.refreshClubs(this.activity);
		
		// Show location button
		if (! this.activity.listShown) {
			// The locate button is only revealed while the map is shown.
			this.activity.locateMeButton.setVisibility(View.VISIBLE);
		}
		
		// Load clubs according to user's location
		new ClubsLoadTask(this.activity).execute(location);
	}
}
