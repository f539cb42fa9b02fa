/*
 * Selects the satellite map type: writes 1 under map_type, checks only the satellite radio button,
 * then commits the preference synchronously.
 */
package com.taltevio.hak;

import android.view.View;

final class MapTypeSatelliteClickListener implements View.OnClickListener {

	final BasicSettingsActivity activity;
	
	MapTypeSatelliteClickListener(BasicSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
		activity.editor.putInt("map_type", 1);
		activity.standardRadio.setChecked(false);
		activity.satelliteRadio.setChecked(true);
		activity.editor.commit();
	}

}
