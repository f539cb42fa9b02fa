/*
 * Tab handler that shows the map and its second title and hides the list, the mirror of
 * ShowListClickListener.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;

final class ShowMapClickListener implements View.OnClickListener {

	ShowMapClickListener(ClubsActivity clubsActivity) {
		this.clubsActivity = clubsActivity;
	}

	@Override
	public final void onClick(View view) {
		// Coming from the list, the images are swapped and the flag cleared.
		if (clubsActivity.listShown) {
			clubsActivity.secondButton
					.setImageResource(R.drawable.button_2_active);
			clubsActivity.firstButton
					.setImageResource(R.drawable.button_1_inactive);
			clubsActivity.listShown = false;
		}

		clubsActivity.listView.setVisibility(View.GONE);
		clubsActivity.mapView.setVisibility(View.VISIBLE);
		clubsActivity.titleView2.setVisibility(View.VISIBLE);

		// The locate-me button reappears only once a last location is known, because centering
		// needs one.
		if (clubsActivity.hasLastLocation) {
			clubsActivity.locateMeButton.setVisibility(View.VISIBLE);
		}
	}

	final ClubsActivity clubsActivity;
}
