/*
 * Button handler for inquiry message dialogs: with finishOnClick set it closes the whole inquiry
 * screen, otherwise it only dismisses the dialog and the user stays on the form.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class InquiryDialogClickListener implements DialogInterface.OnClickListener {
	
	final InquiryActivity activity;
	final boolean finishOnClick;
	
	InquiryDialogClickListener(InquiryActivity activity, boolean finishOnClick) {
		this.activity = activity;
		this.finishOnClick = finishOnClick;
	}

	@Override
	public final void onClick(DialogInterface _dialog, int _id) {
		if (finishOnClick) {
			activity.finish();
		} else {
			_dialog.dismiss();
		}
	}

}
