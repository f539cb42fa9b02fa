/*
 * Recenters the nearby map. It animates to the last location only if one exists, but always sets
 * zoom 15, posts a runnable delayed by 200 ms and reloads the map POIs for the new view.
 */
package com.taltevio.hak;

import android.os.Handler;
import android.view.View;

final class NearbyCenterClickListener implements View.OnClickListener {
	
	final NearbyActivity activity;
	
	NearbyCenterClickListener(NearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
		if (activity.lastLocation != null) {
			activity.mapView.getController().animateTo(activity.getLastLocationPoint());
		}
    	activity.mapView.getController().setZoom(15);
	    new Handler().postDelayed(new NearbyCenterDelayRunnable(this), 200);
	    NearbyActivity.loadMapPois(activity);
	}

}
