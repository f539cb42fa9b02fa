/*
 * Opens a SettingsDialog built from a UserSettings with 2 as its first argument, the registration
 * plate string as its title and plateView's current text. It attaches a dismiss listener that
 * writes the edited value back.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.settings.SettingsDialog;
import com.taltevio.hak.model.UserSettings;

final class RegistrationPlateClickListener implements android.view.View.OnClickListener {
	final SettingsActivity activity;

	RegistrationPlateClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		UserSettings settings = new UserSettings(2,
				activity.getString(R.string.settings_registration_plate),
				activity.plateView.getText().toString());
		SettingsDialog dialog = new SettingsDialog(activity, settings);
		dialog.show();
		dialog.setOnDismissListener(new RegistrationPlateDismissListener(this, dialog));
	}
}
