/*
 * Opens SettingsActivity when clicked from a BasicSettingsActivity, adding a "basic_settings"
 * boolean extra set to true to the launching Intent.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class BasicSettingsClickListener implements
		android.view.View.OnClickListener {
	final BasicSettingsActivity activity;
	BasicSettingsClickListener(BasicSettingsActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, SettingsActivity.class);
		intent.putExtra("basic_settings", true);
		activity.startActivity(intent);

	}
}
