/*
 * Home screen. On create it starts a location tracker, registers for push messages when they are
 * wanted but not yet registered, and builds the main menu. The first launch opens settings instead
 * of loading data. Later launches start ApiRequestTask and an async, cached configuration request.
 * Single-language builds also load gas-station POIs and POI categories, while multilingual builds
 * send the first run to language selection. Any activity result restarts this screen. The tracker
 * is stopped in onPause and started again in onResume.
 */
package com.taltevio.hak;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.taltevio.cti.R;
import com.taltevio.hak.loaders.HakDataLoader;
import com.taltevio.hak.imageloader.IconLoader;
import com.taltevio.hak.generated.ServiceFactory;
import com.taltevio.hak.generated.parsers.HakConfigurationParser;
import com.taltevio.hak.generated.params.GasStationsPoiListParams;
import com.taltevio.hak.generated.params.HakconfigurationParams;
import com.taltevio.hak.generated.params.NearbyParams;
import com.taltevio.hak.generated.stores.ConfigurationStore;
import com.taltevio.hak.generated.stores.PoiCategoriesStore;
import com.taltevio.hak.generated.stores.GasStationsPoiListStore;
import com.taltevio.hak.push.HakC2DMReceiverService;
import com.taltevio.hak.utils.AppRater;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.NavigationHandler;

import hr.taltevio.components.menu.MenuRenderer;
import hr.taltevio.data.core.Format;

import java.util.ArrayList;

public class HomeScreenActivity extends HakActivity {
	Location lastLocation;
	/**
	 * Set in onCreate. preloadIcons depends on it, so it can only run after onCreate.
	 */
	IconLoader imageLoader;
	SharedPreferences preferences;
	Dialog dialog;
	private NavigationHandler pushRegistrar;
	private LocationTracker locationTracker;
	/**
	 * Replaced in onCreate by the stored choice, using the same "en"/"hr" fallback rule.
	 */
	private String language = "hr";

	/**
	 * The same callback instance is passed to the tracker on create and on every resume.
	 */
	public LocationCallback locationCallback = new HomeLocationListener(this);

	// Starts loading each icon into a throwaway view.
	static void preloadIcons(HomeScreenActivity activity, ArrayList<String> iconUrls) {
		// The views are never attached to a layout; only the loader's side effects remain.
		for (String iconUrl : iconUrls) {
			ImageView view = new ImageView(activity);
			activity.imageLoader.displayImage(iconUrl, view);
		}
	}

	/**
	 * Ignores the request and result codes. It starts a new home screen and finishes this one, so
	 * onCreate runs again with the preferences just written.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Intent intent = new Intent(this, HomeScreenActivity.class);
		startActivity(intent);
		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		imageLoader = IconLoader.getInstance(getApplicationContext());
		pushRegistrar = new NavigationHandler(this);

		locationTracker = new LocationTracker();
		locationTracker.init();
		locationTracker.start(this, locationCallback);
		language = preferences.getString("CHOSEN_LANGUAGE_SYMBOL",
				multilingual ? "en" : "hr");

		// if wants push notifications but not registered yet for any reason
		boolean seamlessPushRegistration = preferences.getBoolean(
				"WANTS_PUSH_NOTIFICATIONS", true)
				&& !preferences.getBoolean("REGISTERED_FOR_PUSH", false);

		if (seamlessPushRegistration) {
			Editor editor = preferences.edit();
			editor.putBoolean("SEAMLESS_PUSH_REGISTRATION", true);
			editor.putBoolean("WANTS_PUSH_NOTIFICATIONS", true);
			editor.commit();
			HakC2DMReceiverService.register(this, pushRegistrar);
		}

		// The first launch clears the flag and opens settings with a "firstStart" extra. The
		// configuration request and ApiRequestTask are skipped on that run only.
		if (preferences.getBoolean("firstStart", true)) {
			Editor editor = preferences.edit();
			editor.putBoolean("firstStart", false);
			editor.commit();
			FlurryAgent.logEvent("[show]Postavke");

			Intent intent = new Intent(this, SettingsActivity.class);
			intent.putExtra("firstStart", true);
			startActivity(intent);
		} else {
			new ApiRequestTask(this, (byte) 0).execute();

			// Cached configuration request in JSON, with the chosen language and a token that
			// depends on the build. The result goes to HomeConfigLoadCallback.
			ConfigurationStore store = new ConfigurationStore(Format.JSON, HomeScreenActivity.this); 
			store.addProvider("default", "https://www.autoclub.example/api/rest/2.0/config/");
			store.selectProvider("default");

			store.setParser(new HakConfigurationParser());

			HakconfigurationParams requestParams = new HakconfigurationParams();
			requestParams.setLang(language);
			requestParams.setToken(LanguageUtils.getToken(multilingual));

			requestParams.setOutput("json");
			store.setUseCache(true);
			store.setParams(requestParams);
			store.setParser(new HakConfigurationParser());

			store.loadAsync(new HomeConfigLoadCallback(this));
		}

		MenuRenderer menuRenderer = new MenuRenderer(this, "main_menu", pushRegistrar);
		menuRenderer.render();

		// Ostatak stranice
		ImageButton impressumImageButton = (ImageButton) findViewById(R.id.impressum_image_button);
		impressumImageButton.setOnClickListener(new HomeImpressumListener(this));

		ImageButton settingsImageButton = (ImageButton) findViewById(R.id.settings_image_button);
		settingsImageButton.setOnClickListener(new HomeSettingsListener(this));

		// Single-language builds ask for the first page of up to 100 gas stations around a fixed
		// coordinate, with empty fuel-group and category filters. POI categories are loaded too,
		// each request into its own list passed to its callback.
		if (!multilingual) {
			ArrayList gasPois = new ArrayList();
			ArrayList poiCategories = new ArrayList();

			GasStationsPoiListStore store = ServiceFactory.createRadiusService(this);
			store.setUseCache(true);
			GasStationsPoiListParams requestParams = new GasStationsPoiListParams();

			requestParams.setOutput("json");
			requestParams.setLang(preferences.getString("CHOSEN_LANGUAGE_SYMBOL",
					multilingual ? "en" : "hr"));

			requestParams.setToken(LanguageUtils.getToken(multilingual));
			requestParams.setPage(1);
			requestParams.setPageSize(100);
			requestParams.setDpi(getDensityQualifier());

			requestParams.setX("15.975494");
			requestParams.setY("45.803486");
			requestParams.setFuelGroupId("");
			requestParams.setCatIds("");

			store.setParams(requestParams);

			/* Callback */
			store.loadAsync(new HomeGasPoiLoadCallback(this, gasPois));

			// Stvari za poi kategorije i ta sranja
			PoiCategoriesStore store1 = ServiceFactory.createPoiCategoriesService(this);

			NearbyParams requestParams1 = new NearbyParams();
			requestParams1.setOutput("json");
			requestParams1.setToken(LanguageUtils.getToken(multilingual));
			requestParams1.setLang(preferences.getString("CHOSEN_LANGUAGE_SYMBOL",
					multilingual ? "en" : "hr"));
			requestParams1.setDpi(getDensityQualifier());

			store1.setParams(requestParams1);
			store1.setUseCache(true);

			/* Callback */
			store1.loadAsync(new HomeCategoryLoader(this, poiCategories));
		}

		// The language screen has no history, so it leaves no back-stack entry. Its result with
		// request code 666 reaches onActivityResult, which restarts this screen.
		if (multilingual && preferences.getBoolean("MULTI_FIRST_START", true)) {
			Intent intent = new Intent(HomeScreenActivity.this,
					ChooseLanguageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// Ali tu kad se vrati mora doci nazad na home.
			 intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			startActivityForResult(intent, 666);
		}
		
		// Runs on every create, including the first launch that opened settings.
		HakDataLoader loader = new HakDataLoader(this, language, LanguageUtils.getToken(multilingual));
		loader.load();
		AppRater.showIfDue(this);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	 /**
	  * Stopped here and restarted in onResume, so location work only runs while the screen is in
	  * front.
	  */
	 protected void onPause() {
		 super.onPause();
		 locationTracker.stop();
	 }
	
	 protected void onResume() {
		 super.onResume();
		 locationTracker.start(this, locationCallback);
	 }
}
