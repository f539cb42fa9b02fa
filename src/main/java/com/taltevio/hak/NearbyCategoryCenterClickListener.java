/*
 * Recenters the category map. It animates to the current position only when one is known, but
 * always sets zoom 15, posts a runnable delayed by 200 ms and reloads the map POIs.
 */
package com.taltevio.hak;

import android.os.Handler;
import android.view.View;

final class NearbyCategoryCenterClickListener implements View.OnClickListener {
	
	final NearbyCategoryActivity activity;
	
	NearbyCategoryCenterClickListener(NearbyCategoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
		if (activity.currentLocation != null) {
			activity.mapView.getController().animateTo(activity.currentGeoPoint());
		}
    	activity.mapView.getController().setZoom(15);
	    new Handler().postDelayed(new NearbyCategoryCenterDelayRunnable(this), 200);
	    NearbyCategoryActivity.loadMapPois(activity);
	}

}
