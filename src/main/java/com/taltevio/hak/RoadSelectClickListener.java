/*
 * Until prices have loaded, shows the no-internet-data message. Afterwards it opens
 * ItemSelectActivity listing the activity's stationNames roads, with 101 as both the "type" extra
 * and the request code.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;

import com.taltevio.cti.R;

final class RoadSelectClickListener implements android.view.View.OnClickListener {
	final TollsActivity activity;

	RoadSelectClickListener(TollsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.pricesLoaded) {
			activity.showMessageDialog(activity.getString(R.string.gen_no_internet_data));
		} else {
			Intent intent = new Intent(activity, ItemSelectActivity.class);
			intent.putExtra("type", 101);
			intent.putExtra("roads", activity.stationNames);
			activity.startActivityForResult(intent, 101);
		}
	}
}
