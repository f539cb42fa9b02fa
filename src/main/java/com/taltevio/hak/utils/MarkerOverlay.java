package com.taltevio.hak.utils;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Markers of partners or of a POI; a tapped one shows its name and description in a balloon,
 * and with the partners behind the markers known a tap on the balloon opens the partner.
 */
public final class MarkerOverlay extends MapOverlay {

	public MarkerOverlay(Drawable defaultMarker) {
		super(defaultMarker);
		// Taps show the balloon from the start.
		enableTaps();
	}

	public void setPartners(ArrayList<? extends Parcelable> partners) {
		// Opens PartnerActivity with the tapped partner under "partner".
		setDetails(partners, "PartnerActivity", "partner");
	}

	/**
	 * Takes the markers added so far.
	 */
	public void refresh() {
		// addItem already populates; this is for markers put into items directly.
		populate();
	}
}
