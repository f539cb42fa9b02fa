/*
 * Starts a mail composer addressed to the club's e-mail when the dialog button is pressed. It
 * reaches both the activity and its club through the owning click listener, and it does not look
 * at which button was pressed.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens a new e-mail to the club.
 */
final class EmailConfirmListener implements DialogInterface.OnClickListener {

	EmailConfirmListener(ClubEmailClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + owner.activity.club.getEmail()));
		owner.activity.startActivity(email);
	}

	final ClubEmailClickListener owner;
}
