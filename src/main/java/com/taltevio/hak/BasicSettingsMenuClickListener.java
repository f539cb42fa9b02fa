/*
 * Click handler that opens MenuSettingsActivity, using the held BasicSettingsActivity both as the
 * intent's context and as the activity that starts it.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class BasicSettingsMenuClickListener implements View.OnClickListener {

	final BasicSettingsActivity activity;

	BasicSettingsMenuClickListener(BasicSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MenuSettingsActivity.class);
		activity.startActivity(intent);
	}
}
