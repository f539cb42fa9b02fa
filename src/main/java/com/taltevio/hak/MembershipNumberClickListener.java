/*
 * Opens a SettingsDialog built from a UserSettings with 4 as its first argument, the membership
 * number string as its title and memberView's current text. It attaches a dismiss listener that
 * writes the edited value back.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.settings.SettingsDialog;
import com.taltevio.hak.model.UserSettings;

final class MembershipNumberClickListener implements
		android.view.View.OnClickListener {
	final SettingsActivity activity;

	MembershipNumberClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		UserSettings settings = new UserSettings(4,
				activity.getString(R.string.settings_membership_number),
				activity.memberView.getText().toString());
		SettingsDialog dialog = new SettingsDialog(activity, settings);
		dialog.show();
		dialog.setOnDismissListener(new MembershipNumberDismissListener(this, dialog));
	}
}
