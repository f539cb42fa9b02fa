/*
 * Shows the basic settings screen. Stored preferences set the starting state of the map type
 * radios and of the car location and push checkboxes. Each settings row gets its own listener
 * object bound to this activity, and the clicks are handled in those listeners. In multilingual
 * mode the personal rows, their dividers and footer are hidden, and the language row is shown.
 * onResume clears and onPause sets the push receiver service's static paused flag, so it reads
 * false only while this screen is between resume and pause.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.push.HakC2DMReceiverService;
import com.taltevio.hak.utils.MapUtils;

public class BasicSettingsActivity extends HakActivity {

	private RelativeLayout standardButtonLayout, satelliteButtonLayout,
	parkCarLayout, pushLayout, languageLayout,
	myVehiclesLayout, menuSettingsLayout, myDetailsLayout;
	
	RadioButton standardRadio, satelliteRadio;
	CheckBox carLocationCheckBox, pushCheckBox;
	
	private SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 999 with RESULT_OK is handled. A new instance of this screen is
		// started and this one finished, so onCreate runs again and rebuilds every view from the
		// current preferences and resources.
		if (requestCode == 999 && resultCode == RESULT_OK ) {
			startActivity(new Intent(this, BasicSettingsActivity.class));
			finish();				
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basic_settings);
		
		//set title
		TextView titleTextView = (TextView) findViewById(R.id.title_textview);
		titleTextView.setText(getString(R.string.settings_basic));
		
		prefs= PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
		
		standardRadio = (RadioButton)findViewById(R.id.radio_standard);
		satelliteRadio = (RadioButton)findViewById(R.id.radio_satelite);
		
		carLocationCheckBox = (CheckBox)findViewById(R.id.checkbox_car_location);
		pushCheckBox = (CheckBox)findViewById(R.id.push_box);
		
		// The two defaults differ: linking to the car location is off until stored as true, and
		// push is on unless stored as false.
		boolean found = prefs.getBoolean("link_mparking_to_user_car_location", false);
		boolean wantsPush = prefs.getBoolean("WANTS_PUSH_NOTIFICATIONS", true);
		
		MapUtils.log("ANA", "found:" + found);
		
		carLocationCheckBox.setChecked(found);		
		pushCheckBox.setChecked(wantsPush);
		
		myDetailsLayout = (RelativeLayout)findViewById(R.id.my_details_layout);
		// Clicks are handled in BasicSettingsClickListener, which gets this activity so it can
		// reach its fields.
		myDetailsLayout.setOnClickListener(new BasicSettingsClickListener(this));
		
		myVehiclesLayout = (RelativeLayout)findViewById(R.id.my_vehicles_layout);
		myVehiclesLayout.setOnClickListener(new BasicSettingsVehiclesClickListener(this));
		
		menuSettingsLayout = (RelativeLayout)findViewById(R.id.menu_settings_layout);
		menuSettingsLayout.setOnClickListener(new BasicSettingsMenuClickListener(this));
		
		standardButtonLayout = (RelativeLayout)findViewById(R.id.button_std_layout);
		standardButtonLayout.setOnClickListener(new MapTypeStreetClickListener(this));
		
		satelliteButtonLayout = (RelativeLayout)findViewById(R.id.button_sat_layout);
		satelliteButtonLayout.setOnClickListener(new MapTypeSatelliteClickListener(this));
		
		parkCarLayout = (RelativeLayout)findViewById(R.id.park_car_layout);
		// The park-car row toggles through BasicSettingsToggleListener; the checkbox itself has no
		// listener set here.
		parkCarLayout.setOnClickListener(new BasicSettingsToggleListener(this));

		pushLayout = (RelativeLayout)findViewById(R.id.push_layout);
		pushLayout.setOnClickListener(new BasicSettingsPushToggleListener(this));
		
		languageLayout = (RelativeLayout)findViewById(R.id.language_layout);
		languageLayout.setOnClickListener(new ChooseLanguageClickListener(this));
		
		/*
		 * in multilingual mode the user-specific options are hidden and
		 * 		only the language choice is shown
		 */
		if(multilingual) {
			myDetailsLayout.setVisibility(View.GONE);
			parkCarLayout.setVisibility(View.GONE);
			myVehiclesLayout.setVisibility(View.GONE);
			((ImageView)findViewById(R.id.div1)).setVisibility(View.GONE);
			((ImageView)findViewById(R.id.div2)).setVisibility(View.GONE);
			((ImageView)findViewById(R.id.div4)).setVisibility(View.GONE);
			((RelativeLayout)findViewById(R.id.mparking_wheres_my_car_block)).setVisibility(View.GONE);
			((LinearLayout)findViewById(R.id.footer_text)).setVisibility(View.GONE);
			languageLayout.setVisibility(View.VISIBLE);
			((ImageView)findViewById(R.id.divlang)).setVisibility(View.VISIBLE);
		}

		// A stored 0 checks standard and 1 checks satellite. Any other value leaves both radios in
		// their layout state, and a missing key reads as 0.
		int mapType= prefs.getInt("map_type", 0);
		switch (mapType) {
		case 0:
			standardRadio.setChecked(true);
			satelliteRadio.setChecked(false);
			
			break;

		case 1:
			standardRadio.setChecked(false);
			satelliteRadio.setChecked(true);
			break;
		}
        
	}

	@Override
	protected void onResume() {
		super.onResume();
		HakC2DMReceiverService.paused = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		HakC2DMReceiverService.paused = true;
	}

	
	
	
	
}
