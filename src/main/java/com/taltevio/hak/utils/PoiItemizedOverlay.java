package com.taltevio.hak.utils;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Markers of nearby POIs; a tapped one shows its title and snippet in a balloon, and a tap on the
 * balloon opens the POI's details.
 */
public final class PoiItemizedOverlay extends MapOverlay {

	public PoiItemizedOverlay(Drawable defaultMarker) {
		super(defaultMarker);
		// Taps show the balloon from the start.
		enableTaps();
	}

	/**
	 * Takes the markers added so far.
	 */
	public void initialize() {
		// addItem already populates; this is for markers put into items directly.
		populate();
	}

	public void setPoiItems(ArrayList<? extends Parcelable> poiItems) {
		// Opens PoiItemDetailsActivity with the tapped POI under "poiItem".
		setDetails(poiItems, "PoiItemDetailsActivity", "poiItem");
	}
}
