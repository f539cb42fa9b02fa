/*
 * Asks, in a yes/no dialog that names the club, whether to visit its web site; yes is handled by
 * OpenUrlClickListener, which receives this listener.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.view.View;

import com.taltevio.cti.R;

final class ClubWebsiteClickListener implements View.OnClickListener {

	final ClubActivity activity;


	ClubWebsiteClickListener(ClubActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.app_name);
		// The format string gets the club's pretty name as its only argument.
		builder.setMessage(String.format(activity.getString(R.string.gen_visit_web_site), activity.club.getPrettyName()));
		builder.setPositiveButton(R.string.yes, new OpenUrlClickListener(this));
		builder.setNegativeButton(R.string.no, null);
		builder.create().show();
	}
}
