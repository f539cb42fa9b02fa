/*
 * Confirm handler for the reset prompt: the menu is reset first, then the dialog is dismissed and
 * the settings screen finishes, so the reset happens before the screen is left.
 */
package com.taltevio.hak;

import android.content.DialogInterface;

final class MenuResetDialogListener implements DialogInterface.OnClickListener {
	
	final MenuSettingsActivity activity;
	
	MenuResetDialogListener(MenuSettingsActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface _dialog, int _id) {
		activity.resetMenu();
		_dialog.dismiss();
		activity.finish();
	}
	
}
