/*
 * Waits for the map to be sized: each run refreshes the map bounds, then loads POIs if mapSized is
 * set, or else reposts itself after 100 ms.
 */
package com.taltevio.hak;

import android.os.Handler;

final class NearbyPollRunnable implements Runnable {
	
	final NearbyActivity activity;
	final Handler handler;
	
	NearbyPollRunnable(NearbyActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		activity.updateMapBounds();
		if (activity.mapSized) {
			NearbyActivity.loadMapPois(activity);
		} else {
			handler.postDelayed(this, 100);
		}
	}

}
