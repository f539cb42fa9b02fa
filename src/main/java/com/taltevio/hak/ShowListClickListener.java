/*
 * Tab handler that shows the club list and hides the map, second title and locate-me button;
 * ShowMapClickListener reverses these steps.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;

/**
 * Switches the clubs screen to list mode; listShown marks that the list tab is active.
 */
final class ShowListClickListener implements View.OnClickListener {

	ShowListClickListener(ClubsActivity clubsActivity) {
		this.clubsActivity = clubsActivity;
	}

	@Override
	public final void onClick(View view) {
		// Button images are swapped only when coming from map mode, so repeated taps on the list
		// tab skip the image updates.
		if (!clubsActivity.listShown) {
			clubsActivity.firstButton
					.setImageResource(R.drawable.button_1_active);
			clubsActivity.secondButton
					.setImageResource(R.drawable.button_2_inactive);
			clubsActivity.listShown = true;
		}

		clubsActivity.listView.setVisibility(View.VISIBLE);
		clubsActivity.mapView.setVisibility(View.GONE);
		clubsActivity.titleView2.setVisibility(View.GONE);
		clubsActivity.locateMeButton.setVisibility(View.GONE);
	}

	final ClubsActivity clubsActivity;
}
