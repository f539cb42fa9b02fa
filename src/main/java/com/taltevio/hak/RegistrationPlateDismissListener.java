package com.taltevio.hak;

import android.content.DialogInterface;

import com.taltevio.cti.R;
import com.taltevio.hak.dialogs.SettingDialog;

/**
 * Applies the edited registration plate on dismiss: trimmed-empty input clears the field in normal
 * style.
 */
final class RegistrationPlateDismissListener implements android.content.DialogInterface.OnDismissListener {
	final RegistrationPlateClickListener clickListener;
	final SettingDialog dialog;

	RegistrationPlateDismissListener(RegistrationPlateClickListener clickListener, SettingDialog dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		// Whitespace-only input counts as empty here; non-empty input is shown untrimmed.
		if (!dialog.getText().trim().equals("")) {
			clickListener.activity.plateView.setTextAppearance(clickListener.activity, R.style.BoldText);
			String plate = dialog.getText();
			clickListener.activity.plateView.setText(plate);
		} else {
			clickListener.activity.plateView.setTextAppearance(clickListener.activity, R.style.NormalText);
			clickListener.activity.plateView.setText("");
		}
	}
}
