package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog listener for prompt to call club.
 */
final class ContactCallDialogListener implements DialogInterface.OnClickListener {
	
	/** Reference passed from the parent click listener. */
	final ContactCallClickListener parent;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param parent
     * 			Reference passed from the parent click listener.
     */	
	ContactCallDialogListener(ContactCallClickListener parent) {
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
		// Call the phone number
		parent.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + parent.phoneNumber)));
	}	
}
