/*
 * Opens a club's detail screen when a list row is tapped. The club at the tapped position goes in
 * the parcelable extra "club". Rows whose tag is "header" do nothing.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

final class ClubItemClickListener implements AdapterView.OnItemClickListener {

	ClubItemClickListener(ClubsActivity clubsActivity) {
		this.clubsActivity = clubsActivity;
	}

	@Override
	public final void onItemClick(AdapterView parentView, View clickedView,
			int position, long id) {
		if (!clickedView.getTag().equals("header")) {
			Intent showClub = new Intent(clubsActivity, ClubActivity.class);
			// The list position indexes clubs directly, so that list and the rows must line up.
			showClub.putExtra("club", (Parcelable) clubsActivity.clubs
					.get(position));
			clubsActivity.startActivity(showClub);
		}
	}

	final ClubsActivity clubsActivity;
}
