/*
 * Handles the rating dialog's dismiss button: it stores dontshowagain so AppRater.showIfDue
 * returns early from then on, then closes the static dialog.
 */
package com.taltevio.hak.utils;

import android.content.SharedPreferences;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	
	final SharedPreferences.Editor editor;
	
	DismissClickListener(SharedPreferences.Editor editor) {
		
		this.editor = editor;
	}
	
	@Override
	public final void onClick(View v) {

		if (editor != null) {

			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}

		AppRater.dialog.dismiss();
	}
}
