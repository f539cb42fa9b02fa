/*
 * Returns to HomeScreenActivity; with NEW_TASK and CLEAR_TOP, an existing home screen in the task
 * has the activities above it closed instead of a new copy being stacked.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class NearbyCategoryHomeClickListener implements View.OnClickListener {

	final NearbyCategoryActivity activity;

	NearbyCategoryHomeClickListener(NearbyCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent homeIntent = new Intent(activity, HomeScreenActivity.class);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(homeIntent);
	}
}
