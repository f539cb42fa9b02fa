/*
 * Opens a SettingsDialog built from a UserSettings with 5 as its first argument, the emergency
 * number string as its title and seaMemberView's current text. It attaches a dismiss listener that
 * writes the edited value back.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.settings.SettingsDialog;
import com.taltevio.hak.model.UserSettings;

final class EmergencyNumberClickListener implements
		android.view.View.OnClickListener {
	final SettingsActivity activity;

	EmergencyNumberClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		UserSettings settings = new UserSettings(5,
				activity.getString(R.string.settings_emergensea_number),
				activity.seaMemberView.getText().toString());
		SettingsDialog dialog = new SettingsDialog(activity, settings);
		dialog.show();
		dialog.setOnDismissListener(new EmergencyNumberDismissListener(this, dialog));
	}
}
