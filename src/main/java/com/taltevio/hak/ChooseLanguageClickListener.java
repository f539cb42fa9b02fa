/*
 * Opens the language chooser from the basic settings screen when clicked, started for a result
 * with request code 999 so the outcome returns to that settings activity.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

final class ChooseLanguageClickListener implements View.OnClickListener {

	ChooseLanguageClickListener(BasicSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent launchLanguageChooser = new Intent(activity,
				ChooseLanguageActivity.class);
		activity.startActivityForResult(launchLanguageChooser, 999);
	}

	final BasicSettingsActivity activity;
}
