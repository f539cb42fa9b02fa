/*
 * Click handler that hides the balloon's content group with GONE; BalloonOverlay.setItem makes it
 * visible again.
 */
package com.taltevio.hak.utils;

import android.view.View;
import android.view.ViewGroup;

final class BalloonCloseListener implements View.OnClickListener {
	
	final BalloonOverlay balloon;
	final ViewGroup group;
	
	BalloonCloseListener(BalloonOverlay balloon, ViewGroup group) {
		
		this.balloon = balloon;
		this.group = group;
	}
	
	@Override
	public final void onClick(View v) {
		
		group.setVisibility(View.GONE);
	}
}
