/*
 * Asks before restoring the default menu by showing a message dialog with the load-default prompt
 * text instead of resetting at once.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;

final class MenuLoadDefaultClickListener implements View.OnClickListener {
	
	final MenuSettingsActivity activity;
	
	MenuLoadDefaultClickListener(MenuSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
		activity.showMessageDialog(activity.getString(R.string.settings_load_default_menu));
	}

}
