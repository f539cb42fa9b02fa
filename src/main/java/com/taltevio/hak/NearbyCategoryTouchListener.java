/*
 * Reloads the map's points of interest after a drag. Any move sets locationRequested, and the next
 * finger lift clears it and loads once. Returning false lets the view handle the touch too.
 */
package com.taltevio.hak;

import android.view.MotionEvent;
import android.view.View;

final class NearbyCategoryTouchListener implements View.OnTouchListener {

	final NearbyCategoryActivity activity;

	NearbyCategoryTouchListener(NearbyCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			activity.locationRequested = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (activity.locationRequested) {
				activity.locationRequested = false;
				NearbyCategoryActivity.loadMapPois(activity);
			}
		}
		return false;
	}
}
