/*
 * Copies the dialog's value into plateView when the dialog closes. The emptiness check trims, so a
 * value of only spaces clears the view in the normal style. A non-blank value is stored untrimmed
 * in bold, so " ZG 123 " keeps its outer spaces.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

import com.taltevio.cti.R;
import com.taltevio.hak.settings.SettingsDialog;

final class RegistrationPlateDismissListener implements android.content.DialogInterface.OnDismissListener {
	final RegistrationPlateClickListener clickListener;
	final SettingsDialog dialog;

	RegistrationPlateDismissListener(RegistrationPlateClickListener clickListener, SettingsDialog dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		if (!dialog.getValue().trim().equals("")) {
			clickListener.activity.plateView.setTextAppearance(clickListener.activity, R.style.BoldText);
			String plate = dialog.getValue();
			clickListener.activity.plateView.setText(plate);
		} else {
			clickListener.activity.plateView.setTextAppearance(clickListener.activity, R.style.NormalText);
			clickListener.activity.plateView.setText("");
		}
	}
}
