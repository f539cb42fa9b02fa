/*
 * Returns to HomeScreenActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing home instance in the
 * task is brought forward and the activities above it are removed. It also finishes the settings
 * activity.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class HomeNavigationClickListener implements
		android.view.View.OnClickListener {
	final SettingsActivity activity;

	HomeNavigationClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		Intent intent = new Intent(activity, HomeScreenActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();

	}
}
