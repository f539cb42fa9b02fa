/*
 * Asks the user, in a yes/no dialog that names the club, whether to call it; yes hands the club's
 * phone numbers to ClubCallConfirmListener.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.view.View;

import com.taltevio.cti.R;

final class ClubCallClickListener implements View.OnClickListener {

	final ClubActivity activity;


	ClubCallClickListener(ClubActivity activity) {

		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {

		// The phone field is split on commas; every number is passed on, but the confirm listener
		// dials only the first.
		final String[] phones = activity.club.getPhone().split(",");
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle(R.string.app_name);
		builder.setMessage(String.format(activity.getString(R.string.gen_call_club), activity.club.getPrettyName()));
		builder.setPositiveButton(R.string.yes, new ClubCallConfirmListener(this, phones));
		builder.setNegativeButton(R.string.no, null);
		builder.create().show();
	}
}
