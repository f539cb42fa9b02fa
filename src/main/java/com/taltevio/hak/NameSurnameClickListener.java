/*
 * Opens a SettingsDialog built from a UserSettings with 3 as its first argument, the name and
 * surname string as its title and nameView's current text. It attaches a dismiss listener that
 * writes the edited value back.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.settings.SettingsDialog;
import com.taltevio.hak.model.UserSettings;

final class NameSurnameClickListener implements
		android.view.View.OnClickListener {
	final SettingsActivity activity;
	
	NameSurnameClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		UserSettings settings = new UserSettings(3,
				activity.getString(R.string.default_name_surname),
				activity.nameView.getText().toString());
		SettingsDialog dialog = new SettingsDialog(activity, settings);
		dialog.show();
		dialog.setOnDismissListener(new NameSurnameDismissListener(this, dialog));
	}
}
