/*
 * Opens a SettingsDialog built from a UserSettings with 1 as its first argument, the cellphone
 * number string as its title and cellphoneView's current text. It attaches a dismiss listener that
 * writes the edited value back.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.settings.SettingsDialog;
import com.taltevio.hak.model.UserSettings;

final class PhoneNumberClickListener implements
		android.view.View.OnClickListener {
	final SettingsActivity activity;

	PhoneNumberClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		UserSettings settings = new UserSettings(1,
				activity.getString(R.string.gen_cellphone_number),
				activity.cellphoneView.getText().toString());
		SettingsDialog dialog = new SettingsDialog(activity, settings);
		dialog.show();
		dialog.setOnDismissListener(new PhoneNumberDismissListener(this, dialog));
	}
}
