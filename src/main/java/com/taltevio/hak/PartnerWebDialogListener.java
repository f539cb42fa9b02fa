/*
 * Opens the URL string given at construction in a viewer app when a dialog button is pressed,
 * turning it into a Uri only at click time. The click handler does not look at which button was
 * pressed, so any button wired to this listener opens the page.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the link of the partner's page in the browser.
 */
final class PartnerWebDialogListener implements DialogInterface.OnClickListener {

	final PartnerActivity activity;
	final String url;

	PartnerWebDialogListener(PartnerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
