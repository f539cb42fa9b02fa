/*
 * Opens the exit station list once a highway and an entry are chosen and no exit has been picked
 * yet. The exits are the entry road's stations, other than the entry itself and entry-only ones.
 * The code 103 serves as both the "type" extra and the request code.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

import com.taltevio.hak.models.Road;
import com.taltevio.hak.models.TollStation;

import java.util.ArrayList;

final class TollStationPickClickListener implements android.view.View.OnClickListener {
	final TollsActivity activity;

	TollStationPickClickListener(TollsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.highwaysChosen && activity.entryChosen && !activity.exitChosen) {
			activity.exitStationStore = activity.entryStationStore.filter(new ExitStationFilter(this));
			// Exits may also include stations of the road linked to the chosen one
			if (activity.road.hasName()) {
				// Unlike ExitStationFilter, only entry-only stations are skipped here, so a
				// sibling-road station that shares the entry's name is kept.
				for (TollStation station : (ArrayList<TollStation>) ((Road) activity.highwayStore.find(new RoadIdentifierFilter(this))).getStore().getItems()) {
					if (!station.isEntryOnly()) {
						activity.exitStationStore.add(station);
					}
				}
			}
			Intent intent = new Intent(activity, ItemSelectActivity.class);
			intent.putExtra("type", 103);
			intent.putExtra("exit_stations", activity.exitStationStore.getItems());
			activity.startActivityForResult(intent, 103);
		}
	}
}
