/*
 * Runnable that reloads the nearby map POIs each time it runs.
 */
package com.taltevio.hak;

final class NearbyRefreshRunnable implements Runnable {
	
	final NearbyActivity activity;
	
	NearbyRefreshRunnable(NearbyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		NearbyActivity.loadMapPois(activity);
	}

}
