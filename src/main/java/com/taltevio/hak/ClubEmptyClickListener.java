/*
 * Click listener for ClubActivity whose onClick does nothing, so a view using it reacts to no
 * taps.
 */
package com.taltevio.hak;

import android.view.View;

final class ClubEmptyClickListener implements View.OnClickListener {

	final ClubActivity activity;


	ClubEmptyClickListener(ClubActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {

		// do nothing
	}
}
