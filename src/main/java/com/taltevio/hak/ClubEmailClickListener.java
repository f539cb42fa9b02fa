/*
 * Asks, in a yes/no dialog that names the club, whether to send it an email; yes is handled by
 * EmailConfirmListener, which receives this listener.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.view.View;

import com.taltevio.cti.R;

final class ClubEmailClickListener implements View.OnClickListener {

	final ClubActivity activity;


	ClubEmailClickListener(ClubActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.app_name);
		builder.setMessage(String.format(activity.getString(R.string.gen_send_email), activity.club.getPrettyName()));
		builder.setPositiveButton(R.string.yes, new EmailConfirmListener(this));
		// A null listener makes No only dismiss the dialog.
		builder.setNegativeButton(R.string.no, null);
		builder.create().show();
	}
}
