// Stand-in for the Google Maps v1 add-on's Overlay, which can't be had: the add-on is not served
// by any registry. Something drawn over a MapView that may take its taps and touches.
package com.google.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class Overlay {

	/**
	 * The map calls this twice a frame, first with shadow true, then with shadow false.
	 */
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/**
	 * A tap (down and up without a drag) at the given point; true when it was handled.
	 */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}

	/**
	 * Every touch event on the map reaches the overlays first; true keeps it from the map.
	 */
	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		return false;
	}
}
