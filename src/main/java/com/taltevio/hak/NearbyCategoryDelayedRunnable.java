/*
 * Polls on the given Handler every 100 ms, refreshing the map bounds each time, until the activity
 * reports a map size, then loads the map's points of interest once and stops reposting.
 */
package com.taltevio.hak;

import android.os.Handler;

final class NearbyCategoryDelayedRunnable implements Runnable {

	final NearbyCategoryActivity activity;
	final Handler handler;

	NearbyCategoryDelayedRunnable(NearbyCategoryActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		activity.updateMapBounds();
		if (activity.hasMapSize) {
			NearbyCategoryActivity.loadMapPois(activity);
		} else {
			this.handler.postDelayed(this, 100);
		}
	}
}
