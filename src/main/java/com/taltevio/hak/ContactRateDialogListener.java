package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.taltevio.hak.utils.LanguageUtils;

/**
 * Dialog listener for rating prompt.
 */
final class ContactRateDialogListener implements DialogInterface.OnClickListener {
	
	/** Reference passed from the parent click listener. */
	final ContactRateClickListener parent;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param parent
     * 			Reference passed from the parent click listener.
     */	
	ContactRateDialogListener(ContactRateClickListener parent) {
		this.parent = parent;
	}

	/**
     * Handles the action for a user decision.
     *
     * @param dialog
     *          The interface associated with the dialog.
     * @param button
     *          An integer value representing which button was pressed.
     */
	@Override
	public final void onClick(DialogInterface dialog, int button) {
		// User pressed "yes"
		// Otherwise, on "no", close the dialog.
		// Open google play url
		Uri uri = Uri.parse("market://details?id=" + LanguageUtils.PACKAGE_NAME);
		// This is only registered as the positive button, so it runs on "yes" alone and ignores
		// the button value.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		parent.activity.startActivity(intent);    		
	}	
}
