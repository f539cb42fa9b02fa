/*
 * Saves the menu settings and then closes the screen; saving comes first so the changes are stored
 * before the screen finishes.
 */
package com.taltevio.hak;

import android.view.View;

final class MenuDoneClickListener implements View.OnClickListener {
	
	final MenuSettingsActivity activity;
	
	MenuDoneClickListener(MenuSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View _view) {
    	activity.saveMenu();
    	activity.finish();
	}

}
