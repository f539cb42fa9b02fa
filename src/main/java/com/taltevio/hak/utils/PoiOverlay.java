package com.taltevio.hak.utils;

import android.graphics.drawable.Drawable;

/**
 * Markers of places; a tapped one shows its name and description in a balloon.
 */
public final class PoiOverlay extends MapOverlay {

	public PoiOverlay(Drawable defaultMarker) {
		super(defaultMarker);
		enableTaps();
	}

	public void clear() {
		// populate after clearing, so the overlay stops drawing the old markers.
		items.clear();
		populate();
	}
}
