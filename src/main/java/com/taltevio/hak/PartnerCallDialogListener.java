/*
 * Starts a phone call to the captured tel URI with ACTION_CALL. This places the call directly
 * rather than opening the dialer, and so needs the CALL_PHONE permission.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PartnerCallDialogListener implements DialogInterface.OnClickListener {

	final PartnerActivity activity;
	final String phone;

	PartnerCallDialogListener(PartnerActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
		activity.startActivity(intent);
	}
}
