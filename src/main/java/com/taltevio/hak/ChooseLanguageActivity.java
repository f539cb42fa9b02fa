/*
 * Lets the user choose the app language from the configured list. onCreate shows that list with
 * the stored choice marked, and moves an "hr" entry from the front to the end. saveLanguage stores
 * the chosen language, applies its locale and reopens the home screen. Back is ignored until a
 * language has been saved once.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.LanguageAdapter;

import hr.taltevio.data.config.Config;
import hr.taltevio.data.core.LanguageItem;

import java.util.ArrayList;
import java.util.Locale;

public class ChooseLanguageActivity extends HakActivity {

	private ArrayList languages;
	
	SharedPreferences prefs;		
	
	// stores the chosen language, applies its locale and restarts the home screen
	void saveLanguage(LanguageAdapter adapter, int position) {
		// Only the language code is stored. Clearing MULTI_FIRST_START records that a choice was
		// made, and this lets back work from then on.
		prefs.edit().putString("CHOSEN_LANGUAGE_SYMBOL", ((LanguageItem) adapter.getItem(position)).getLocale().getLanguage()).commit();
		prefs.edit().putBoolean("MULTI_FIRST_START", false).commit();
		Locale locale = new Locale(((LanguageItem) adapter.getItem(position)).getLocale().getLanguage());
		// Changes both the JVM default locale and the base context's resource configuration, so
		// strings loaded after this point use the new language.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		setResult(RESULT_OK);
		Intent intent = new Intent(this, HomeScreenActivity.class);
		// With CLEAR_TOP, if the home screen is already in the task, the activities above it are
		// finished and it comes back to the front.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// MULTI_FIRST_START reads as true when it is missing, so before the first save back does
		// nothing.
		if (!this.prefs.getBoolean("MULTI_FIRST_START", true))
			this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		//set title
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		TextView titleTextView = (TextView) findViewById(R.id.title_textview);
		titleTextView.setMovementMethod(new ScrollingMovementMethod());
		titleTextView.setText("Choose language / W\u00e4hlen Sie eine Sprache / Scegli la lingua / Odaberite jezik");
		
		TextView emptyView = (TextView) findViewById(android.R.id.empty);
		emptyView.setText(R.string.gen_no_data_available);
		
		languages = (ArrayList) Config.getObject("available_languages");
		// Assumes the list has at least one entry. For example [hr, de, it] becomes [de, it, hr].
		if (((LanguageItem) languages.get(0)).getLocale().getLanguage().equalsIgnoreCase("hr")) {
			LanguageItem property = (LanguageItem) languages.remove(0);
			languages.add(property);
		}
		ListView list = (ListView)findViewById(android.R.id.list);	
		
		String chosen = prefs.getString("CHOSEN_LANGUAGE_SYMBOL", Config.getString("default_langauage"));

		final LanguageAdapter adapter = new LanguageAdapter(this, languages, chosen);
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new LanguageItemClickListener(this, adapter, list));
		
		ImageButton saveLanguage = (ImageButton)findViewById(R.id.save_image_button);
		saveLanguage.setOnClickListener(new LanguageClickListener(this, adapter));
	}
	
}
