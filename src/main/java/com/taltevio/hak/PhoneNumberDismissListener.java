/*
 * Copies the dialog's value into cellphoneView when the dialog closes. A non-empty value is shown
 * in bold, and an empty one clears the view in the normal style. No trim is applied, so a value of
 * only spaces counts as non-empty and is shown bold.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

import com.taltevio.cti.R;
import com.taltevio.hak.settings.SettingsDialog;

final class PhoneNumberDismissListener implements android.content.DialogInterface.OnDismissListener {
	final SettingsDialog dialog;
	final PhoneNumberClickListener clickListener;

	PhoneNumberDismissListener(PhoneNumberClickListener clickListener, SettingsDialog dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		if (!dialog.getValue().equals("")) {
			clickListener.activity.cellphoneView.setTextAppearance(clickListener.activity, R.style.BoldText);
			clickListener.activity.cellphoneView.setText(dialog.getValue());
		} else {
			clickListener.activity.cellphoneView.setText("");
			clickListener.activity.cellphoneView.setTextAppearance(clickListener.activity, R.style.NormalText);
		}
	}
}
