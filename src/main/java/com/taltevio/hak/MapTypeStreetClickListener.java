/*
 * Selects the street map type: writes 0 under map_type, checks only the standard radio button,
 * then commits the preference change.
 */
package com.taltevio.hak;

import android.view.View;

final class MapTypeStreetClickListener implements View.OnClickListener {
	
	final BasicSettingsActivity activity;
	
	MapTypeStreetClickListener(BasicSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
		activity.editor.putInt("map_type", 0);
		activity.standardRadio.setChecked(true);
		activity.satelliteRadio.setChecked(false);
		activity.editor.commit();
	}

}
