/*
 * Reloads map POIs after a drag ends: a move event sets mapReady, and the next up event clears it
 * and loads once, so a tap with no move never reloads.
 */
package com.taltevio.hak;

import android.view.MotionEvent;
import android.view.View;

final class NearbyMapTouchListener implements View.OnTouchListener {
	
	final NearbyActivity activity;
	
	NearbyMapTouchListener(NearbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			activity.mapReady = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (activity.mapReady) {
				activity.mapReady = false;
				NearbyActivity.loadMapPois(activity);
			}
		}
		
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// receives it.
		return false;
	}
	
	
}
