/*
 * Calls the first of the club's phone numbers once the user confirms the dialog built by
 * ClubCallClickListener, starting the call through the parent's activity.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ClubCallConfirmListener implements DialogInterface.OnClickListener {

	final ClubCallClickListener parent;
	final String[] phones;


	ClubCallConfirmListener(ClubCallClickListener parent, String[] phones) {

		this.parent = parent;
		this.phones = phones;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// ACTION_CALL dials straight away, without the dialer screen, and so needs the call
		// permission.
		Intent call = new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + phones[0]));
		parent.activity.startActivity(call);
	}
}
