/*
 * Copies the dialog's value into memberView when the dialog closes. The emptiness check trims, so
 * a value of only spaces clears the view in the normal style. A non-blank value is stored
 * untrimmed in bold, so " 123 " keeps its spaces.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

import com.taltevio.cti.R;
import com.taltevio.hak.settings.SettingsDialog;

final class MembershipNumberDismissListener implements android.content.DialogInterface.OnDismissListener {
	final SettingsDialog dialog;
	final MembershipNumberClickListener clickListener;
	
	MembershipNumberDismissListener(MembershipNumberClickListener clickListener, SettingsDialog dialog) {
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		if (!dialog.getValue().trim().equals("")) {
			clickListener.activity.memberView.setTextAppearance(clickListener.activity, R.style.BoldText);
			clickListener.activity.memberView.setText(dialog.getValue());
		} else {
			clickListener.activity.memberView.setTextAppearance(clickListener.activity, R.style.NormalText);
			clickListener.activity.memberView.setText("");
		}
	}
}
