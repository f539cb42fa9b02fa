package com.taltevio.hak;

import android.view.View;

import com.taltevio.hak.push.HakC2DMReceiverService;
import com.taltevio.hak.utils.NavigationHandler;

/**
 * Handles clicks on checkbox for toggle of push message registration.
 */
final class BasicSettingsPushToggleListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final BasicSettingsActivity activity;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	BasicSettingsPushToggleListener(BasicSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The new state is inverted from the current box, so the listener itself drives the
		// toggle.
		boolean checked = ! this.activity.pushCheckBox.isChecked();
		
		// Change checkbox and store value to preferences
		this.activity.pushCheckBox.setChecked(checked);
		this.activity.editor.putBoolean("WANTS_PUSH_NOTIFICATIONS", checked);

		// Perform registration or de-registration of push notifications
		this.activity.editor.putBoolean("SEAMLESS_PUSH_REGISTRATION", false);
		// Preferences are committed before register or unregister, so the service sees the new
		// choice. Seamless registration is switched off both in preferences and in memory.
		this.activity.editor.commit();
		HakC2DMReceiverService.seamlessPushRegistration = false;
		if (checked) {
			HakC2DMReceiverService.register(this.activity, new NavigationHandler(this.activity));
		} else {
			HakC2DMReceiverService.unregister(this.activity);
		}			
	}	
}
