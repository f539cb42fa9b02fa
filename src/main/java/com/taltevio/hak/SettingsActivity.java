/*
 * Edits the user's profile values shown as text rows: phone number, name, licence plate and two
 * membership numbers. onCreate picks one of two layouts from the "basic_settings" extra and fills
 * each row from shared preferences. A row keeps its placeholder text when the stored value is
 * missing, blank or equal to that placeholder. saveSettings later writes back only rows whose text
 * no longer matches their placeholder, giving UserSettings a numeric slot per field. On the
 * first-start layout it also inserts the plate as a Vehicle. Row clicks and save buttons are
 * handled by listener classes that receive this activity.
 */
package com.taltevio.hak;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.UserSettings;
import com.taltevio.hak.model.Vehicle;
import com.taltevio.hak.utils.MapUtils;

public class SettingsActivity extends HakActivity {
	
	
	private RelativeLayout cellphoneLayout;
	private RelativeLayout plateLayout;
	private RelativeLayout nameLayout;
	private RelativeLayout memberLayout;
	private RelativeLayout seaMemberLayout;
			
	TextView cellphoneView;	
	TextView plateView;	
	TextView nameView;	
	TextView memberView;
	TextView seaMemberView;
	SharedPreferences preferences;
	
	private Bundle extras;
	Dialog dialog;
	boolean basicSettings = false;
	boolean firstStart = false;
	
	/**
	 * A row still showing its placeholder resource counts as unchanged.
	 */
	private boolean differsFromDefault(TextView tv, int defaultString) {
		return !tv.getText().toString().equals(getString(defaultString));
	}
	
	void hideKeyboard() {
		// Uses the decor view's window token, so the keyboard hides whichever view has focus.
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	void saveSettings() {
		Log.d("DEV", "saveam");
		// Slots passed to UserSettings.saveValue are 1 for phone, 2 for plate, 3 for name, 4 for
		// member and 5 for sea member.
		if (differsFromDefault(cellphoneView, R.string.default_cellphone_number)) {
			UserSettings.saveValue(this, cellphoneView.getText().toString(), 1);
		}
		if (differsFromDefault(nameView, R.string.default_name_surname)) {
			UserSettings.saveValue(this, nameView.getText().toString(), 3);
		}
		if (differsFromDefault(plateView, R.string.default_registration_plate_number)) {
			MapUtils.log("SPREMI INIT vozilo", "start");
			// The plate is normalised first. A null result skips both the saved value and the
			// vehicle insert.
			String plate = Vehicle.normalizeLicencePlate(plateView.getText().toString(), true);
			if (plate != null) {
				UserSettings.saveValue(this, plate, 2);
			}
			// Only the first-start flow inserts a Vehicle, and the insert's result is only logged.
			if (firstStart && plate != null) {
				MapUtils.log("SPREMI INIT vozilo", "" + new Vehicle(plate, null, true).insert(database));
			}
		}
		if (differsFromDefault(memberView, R.string.default_hak_member_number)) {
			UserSettings.saveValue(this, memberView.getText().toString(), 4);
		}
		// The sea number is compared with the same placeholder as the land membership number,
		// since both rows use default_hak_member_number.
		if (differsFromDefault(seaMemberView, R.string.default_hak_member_number)) {
			UserSettings.saveValue(this, seaMemberView.getText().toString(), 5);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
					
		// Devices without a hardware keyboard are locked to portrait. With one, the orientation is
		// left as it is.
		boolean keyboardExists = getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
		if (keyboardExists) {
			
		} else {					
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
			
		
		
		// firstStart is true only when extras exist and basic_settings is false or absent. With no
		// extras at all, the basic layout is used.
		extras = getIntent().getExtras();
		if(extras != null) {
			basicSettings = extras.getBoolean("basic_settings");
			if (!basicSettings) {
				firstStart = true;
			}
			
		}
		
		if (firstStart) {
			setContentView(R.layout.activity_settings_first_start);
			TextView titleView = (TextView) findViewById(R.id.title_textview);
			titleView.setText(R.string.settings_title);
			new ConnectionErrorTask(this, (byte) 0).execute();	     
			
			cellphoneView = (TextView) findViewById(R.id.cellphone_number_text_view);
			
	        
	        Button saveButton = (Button) findViewById(R.id.save_image_button);
	        saveButton.setOnClickListener(new PushSettingsClickListener(this));
	        Button cancelButton = (Button) findViewById(R.id.cancel_image_button);
	        cancelButton.setOnClickListener(new HomeNavigationClickListener(this));
	        
			// On first start, any non-null line number from the telephony service, even an empty
			// one, is committed to preferences at once and shown in bold before save is pressed.
			TelephonyManager tMgr =(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
	        String cellphoneStr = tMgr.getLine1Number();
	        
	        
	        
	        if ((cellphoneStr != null)) {	        	
				Editor editor = preferences.edit();
				editor.putString("cellphone_number", cellphoneStr);
				editor.commit();
	        	cellphoneView.setText(cellphoneStr);
	        	cellphoneView.setTextAppearance(this, R.style.BoldText);
	        }
	        
		} else {
			setContentView(R.layout.activity_settings);
			
			TextView titleView = (TextView) findViewById(R.id.title_textview);
			titleView.setVisibility(View.GONE);
			ImageButton saveButton = (ImageButton) findViewById(R.id.save_image_button);
	        saveButton.setOnClickListener(new SaveClickListener(this));
		}
		
		
		
		// Looked up again for both layouts. On first start this returns the same view that already
		// holds the line number.
		cellphoneView = (TextView) findViewById(R.id.cellphone_number_text_view);
		cellphoneLayout = (RelativeLayout) findViewById(R.id.cellphone_number);	
		plateView = (TextView) findViewById(R.id.plate_number_text_view);	
		plateLayout = (RelativeLayout) findViewById(R.id.plate_number);		
		nameView = (TextView) findViewById(R.id.name_and_surname_text_view);	
		nameLayout = (RelativeLayout) findViewById(R.id.name_and_surname);		
		memberView = (TextView) findViewById(R.id.hak_club_number_text_view);
		memberLayout = (RelativeLayout) findViewById(R.id.hak_club_number);
		seaMemberView = (TextView) findViewById(R.id.hak_club_number_sea_text_view);
		seaMemberLayout = (RelativeLayout) findViewById(R.id.hak_club_number_sea);
		
		
		String temp;
				
		// Each row follows one pattern: a stored value that is missing, blank or equal to the
		// placeholder keeps the placeholder in normal style, and any other value replaces it in
		// bold.
		temp = preferences.getString("cellphone_number", getString(R.string.default_cellphone_number));			
		if ((temp.equals(getString(R.string.default_cellphone_number)) || temp.trim().equals(""))) {
			cellphoneView.setTextAppearance(this, R.style.NormalText);
		} else {
			cellphoneView.setTextAppearance(this, R.style.BoldText);
			cellphoneView.setText(temp);
		}
		cellphoneLayout.setOnClickListener(new PhoneNumberClickListener(this));
		
		temp = preferences.getString("name_and_surname", getString(R.string.default_name_surname));			
		if ((temp.equals(getString(R.string.default_name_surname)) || temp.trim().equals(""))) {
			nameView.setTextAppearance(this, R.style.NormalText);
		} else {
			nameView.setTextAppearance(this, R.style.BoldText);
			nameView.setText(temp);
		}
		nameLayout.setOnClickListener(new NameSurnameClickListener(this));
		
		temp = preferences.getString("hak_member_number", getString(R.string.default_hak_member_number));			
		if ((temp.equals(getString(R.string.default_hak_member_number)) || temp.trim().equals(""))) {
			memberView.setTextAppearance(this, R.style.NormalText);
		} else {
			memberView.setTextAppearance(this, R.style.BoldText);
			memberView.setText(temp);
		}
		memberLayout.setOnClickListener(new MembershipNumberClickListener(this));
		
		temp = preferences.getString("hak_member_number_sea", getString(R.string.default_hak_member_number));			
		if ((temp.equals(getString(R.string.default_hak_member_number)) || temp.trim().equals(""))) {
			seaMemberView.setTextAppearance(this, R.style.NormalText);
		} else {
			seaMemberView.setTextAppearance(this, R.style.BoldText);
			seaMemberView.setText(temp);
		}	
		
		seaMemberLayout.setOnClickListener(new EmergencyNumberClickListener(this));
		
		// The plate row exists only on first start. Its text is cut to the first 10 characters, so
		// a 12-character value shows 10.
		if (firstStart) {
			temp = preferences.getString("registration_plate_number", getString(R.string.default_registration_plate_number));			
			if ((temp.equals(getString(R.string.default_registration_plate_number)) || temp.trim().equals(""))) { 
				plateView.setTextAppearance(this, R.style.NormalText);
			} else {
				plateView.setTextAppearance(this, R.style.BoldText);
				if (temp.length() > 10) {
					temp = temp.substring(0, 10);
				}
				plateView.setText(temp);
			}
			plateLayout.setOnClickListener(new RegistrationPlateClickListener(this));
		} else {
			plateLayout.setVisibility(View.GONE);
			plateView.setVisibility(View.GONE);
		}
		
		
		
		// Multilingual builds hide both membership rows and the club information, footer and
		// instructions blocks.
		if (multilingual) {
			memberLayout.setVisibility(View.GONE);
			seaMemberLayout.setVisibility(View.GONE);
			View div3 = findViewById(R.id.div3);
			RelativeLayout hakCont = (RelativeLayout) findViewById(R.id.hak_club_informations);
			hakCont.setVisibility(View.GONE);
			LinearLayout footer = (LinearLayout) findViewById(R.id.footer_text);
			footer.setVisibility(View.GONE);
			RelativeLayout settCont = (RelativeLayout) findViewById(R.id.instructions);
			settCont.setVisibility(View.GONE);
		}
		
	}
	
}
