/*
 * Opens an email app for the captured mailto URI via ACTION_SENDTO, which Android offers only to
 * apps that handle that scheme.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PartnerEmailDialogListener implements DialogInterface.OnClickListener {

	final PartnerActivity activity;
	final String email;

	PartnerEmailDialogListener(PartnerActivity activity, String email) {
		this.activity = activity;
		this.email = email;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(email));
		activity.startActivity(intent);
	}
}
