/*
 * Once a highway is chosen, finds the first road named by the highways button text and makes its
 * store the entry station store. It then opens ItemSelectActivity with those stations, using 102
 * both as the "type" extra and as the request code. Clicks before a highway is chosen do nothing.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

import com.taltevio.hak.models.Road;

final class EntryStationClickListener implements android.view.View.OnClickListener {
	final TollsActivity activity;

	EntryStationClickListener(TollsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.highwaysChosen) {
			String name = activity.highwaysButton.getText().toString();
			activity.road = (Road) activity.highwayStore.filter(new RoadNameFilter(this, name)).get(0);
			activity.entryStationStore = activity.road.getStore();
			Intent intent = new Intent(activity, ItemSelectActivity.class);
			intent.putExtra("type", 102);
			intent.putExtra("entry_stations", activity.entryStationStore.getItems());
			activity.startActivityForResult(intent, 102);
		}
	}
}
