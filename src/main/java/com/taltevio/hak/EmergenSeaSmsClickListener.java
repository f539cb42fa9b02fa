package com.taltevio.hak;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.MapUtils;

/**
 * Click listener for SMS button.
 */
final class EmergenSeaSmsClickListener implements View.OnClickListener {
	
	/** Reference passed from parent activity. */
	final EmergenSeaActivity activity;
	
	
    /**
     * Constructor for the click listener.
     * 
     * @param activity
     * 			Reference passed from the parent activity.
     */	
	EmergenSeaSmsClickListener(EmergenSeaActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called when a view has been clicked.
	 *
	 * @param v
	 *          The view that was clicked.
	 */
	@Override
	public final void onClick(View v) {
    	// While searching, location may not be set yet, so the SMS is blocked to avoid reading a
    	// missing fix.
    	if (this.activity.searching) {
    		// Information not yet available
    		this.activity.showToast(this.activity.getString(R.string.gen_getting_better_gps_signal));
    	} else {
    		Intent intent;
    		
    		// Send specially formatted SMS with location data and member number
    		intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + LanguageUtils.emergenSeaSmsNumber));
    		// The body is the help text, then longitude, latitude, accuracy in whole meters and
    		// the member number; the stored number is blank if none was saved.
    		intent.putExtra("sms_body", 
    				this.activity.getString(R.string.emergensea_ask_for_help) + ": " + 
					MapUtils.formatCoordinate(this.activity.location.getLongitude(), 2) + ", " + 
					MapUtils.formatCoordinate(this.activity.location.getLatitude(), 1) + ", " + 
					(int) this.activity.location.getAccuracy() + "m, " + 
					this.activity.preferences.getString("hak_member_number_sea", ""));
    		this.activity.startActivity(intent);    		
    	}
	}	
}
