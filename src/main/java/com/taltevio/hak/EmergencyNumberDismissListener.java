/*
 * Copies the dialog's value into seaMemberView when the dialog closes. A non-empty value is shown
 * in bold, and an empty one clears the view in the normal style. The value is not trimmed, so a
 * value of two spaces counts as non-empty and is shown bold.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

import com.taltevio.cti.R;
import com.taltevio.hak.settings.SettingsDialog;

final class EmergencyNumberDismissListener implements android.content.DialogInterface.OnDismissListener {
	final SettingsDialog dialog;
	final EmergencyNumberClickListener clickListener;

	EmergencyNumberDismissListener(EmergencyNumberClickListener clickListener, SettingsDialog dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		if (!dialog.getValue().equals("")) {
			clickListener.activity.seaMemberView.setTextAppearance(clickListener.activity, R.style.BoldText);
			clickListener.activity.seaMemberView.setText(dialog.getValue());
		} else {
			clickListener.activity.seaMemberView.setText("");
			clickListener.activity.seaMemberView.setTextAppearance(clickListener.activity, R.style.NormalText);
		}
	}
}
