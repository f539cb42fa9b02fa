/*
 * Dialog button handler that opens the current club's URL in whichever app handles ACTION_VIEW,
 * reaching the club through the owning website listener's activity.
 */
package com.taltevio.hak;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener implements DialogInterface.OnClickListener {

	OpenUrlClickListener(ClubWebsiteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent openUrl = new Intent(Intent.ACTION_VIEW)
				.setData(Uri.parse(owner.activity.club.getUrl()));
		owner.activity.startActivity(openUrl);
	}

	final ClubWebsiteClickListener owner;
}
