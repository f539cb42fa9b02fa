/*
 * Base map screen that other activities extend. It listens for location fixes from each enabled
 * provider and keeps the best recent fix in shared preferences. saveLastKnownLocation decides
 * whether a new fix replaces the stored one, and loadLastKnownLocation reads it back. On create,
 * resume and configuration change it reapplies the user's chosen language to the resources. The
 * "map_type" preference, written by the options menu, drives applyMapType, which switches
 * satellite mode and swaps the GPS and navigation button icons. Helpers scale marker drawables by
 * screen density, format distances and show the shared alert dialogs.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.taltevio.cti.R;

import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.MapUtils;

import hr.taltevio.data.config.Config;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HakMapActivity extends MapActivity implements LocationListener {

	/**
	 * Read by applyMapType. While it is null, map type changes are stored but not shown.
	 */
	protected MapView mapView;
	protected SharedPreferences preferences;
	private ImageView gpsButton;
	private ImageView navigationButton;
	/**
	 * Stays false until onCreate reads the config flag. It selects the fallback language: "en"
	 * when multilingual, "hr" otherwise.
	 */
	protected boolean multilingual = false;
	/**
	 * Minimum milliseconds between updates passed to requestLocationUpdates (10000 = 10 s). It is
	 * read in onCreate and onResume, so a subclass must change it before those run.
	 */
	protected long minUpdateTime = 10000;
	/**
	 * Obtained in onCreate and again in onResume if still null. onStop removes this listener's
	 * updates from it.
	 */
	private LocationManager locationManager;

	/**
	 * Coordinates are stored as strings and parsed back. If either is missing the result is null,
	 * except in debug builds, which get a fixed debug coordinate. The provider name is empty.
	 */
	protected static Location loadLastKnownLocation(SharedPreferences preferences) {
		String lat = preferences.getString("LAST_KNOWN_LATITUDE", null);
		String lon = preferences.getString("LAST_KNOWN_LONGITUDE", null);
		// A missing accuracy reads as 0 here, while saveLastKnownLocation assumes 200 for the same
		// key.
		Float accuracy = preferences.getFloat("LAST_KNOWN_ACCURACY", 0);
		Location location = null;
		
		if (lat != null && lon != null) {
			location = new Location("");
			location.setLatitude(Double.parseDouble(lat));
			location.setLongitude(Double.parseDouble(lon));
			location.setAccuracy(accuracy);
		} else {
			if (LanguageUtils.DEBUG) {
				location = new Location("");
				location.setLatitude(45.777745);
				location.setLongitude(15.999881);
				location.setAccuracy(accuracy);
			}
		}

		return location;
	}

	/**
	 * Uses the locale's separators; for example 1234.5 with Locale.GERMANY gives "1.234,5".
	 */
	protected static String formatNumber(double number, Locale locale) {
		return DecimalFormat.getInstance(locale).format(number);
	}

	/**
	 * Each call builds a new LocationFoundRunnable bound to this activity and the given location.
	 */
	protected final Runnable createLocationTask(Location location) {
		return new LocationFoundRunnable(HakMapActivity.this,
				location);
	}

	/**
	 * Does nothing if either argument is null. Otherwise the new fix replaces the stored one in
	 * four cases: nothing is stored yet, the stored fix is over five minutes old, the new accuracy
	 * radius is smaller, or the two accuracy circles do not overlap.
	 */
	protected static void saveLastKnownLocation(SharedPreferences preferences, Location location) {
		if (preferences != null && location != null) {
			String latitude = preferences.getString("LAST_KNOWN_LATITUDE",
					null);
			String longitude = preferences.getString("LAST_KNOWN_LONGITUDE",
					null);
			// The default of 200 applies only when coordinates and time exist but the accuracy key
			// does not.
			Float accuracy = preferences.getFloat("LAST_KNOWN_ACCURACY", 200);
			String time = preferences.getString("LAST_KNOWN_LOCATION_TIME",
					null);
			Editor editor;
		
			// Calendar.getTime and Date.getTime give epoch milliseconds, which do not depend on
			// the time zone set on the next line.
			Calendar c = Calendar.getInstance();
			Date now = c.getTime();
			c.setTimeZone(TimeZone.getTimeZone("GMT+1"));
			
			// If any one of the three keys is missing, the stored fix is rewritten in full, so
			// later reads always see all four keys together.
			if (latitude == null || longitude == null || time == null) {
					editor = preferences.edit();
					
					String lat = String.valueOf(location.getLatitude());
					String lon = String.valueOf(location.getLongitude());
					String t = String.valueOf(c.getTime().getTime());
					editor.putString("LAST_KNOWN_LATITUDE", lat);
					editor.putString("LAST_KNOWN_LONGITUDE", lon);
					editor.putFloat("LAST_KNOWN_ACCURACY", location.getAccuracy());
					editor.putString("LAST_KNOWN_LOCATION_TIME", String.valueOf(now.getTime()));
					editor.commit();
					MapUtils.log("Updateam lokaciju korisnika:", "nije postojala");
			} else {
				// The time is stored as a decimal string of epoch milliseconds, as written by each
				// save branch.
				Date lastKnownDate = new Date(Long.parseLong(preferences.getString("LAST_KNOWN_LOCATION_TIME", "")));
				// 5 × 60 × 1000 = 300000 ms. A stored fix older than this is replaced however
				// accurate it was.
				Date fiveAgo = new Date(now.getTime()-5*60*1000); // 5min * 60s * 1000ms = koliko to je msec
				Location lastKnownPosition = new Location("");
				lastKnownPosition.setLatitude(Double.parseDouble(latitude));
				lastKnownPosition.setLongitude(Double.parseDouble(longitude));
				lastKnownPosition.setAccuracy(accuracy);
				// Age is checked first, so an old but precise fix still loses to a newer, less
				// precise one.
				if (lastKnownDate.before(fiveAgo)) {
					/*
					 *  aaako je prestar, updateam
					 */
						MapUtils.log("Updateam lokaciju korisnika:", "prestara je");
						editor = preferences.edit();
						String lat = String.valueOf(location.getLatitude());
						String lon = String.valueOf(location.getLongitude());
						editor.putString("LAST_KNOWN_LATITUDE", lat);
						editor.putString("LAST_KNOWN_LONGITUDE", lon);
						editor.putString("LAST_KNOWN_LOCATION_TIME", String.valueOf(now.getTime()));
						editor.putFloat("LAST_KNOWN_ACCURACY", location.getAccuracy());
						editor.commit();
				} else if (location.getAccuracy()<accuracy) {
					/*
					 *  aaako je novo precizna, updateam
					 */
						MapUtils.log("Updateam lokaciju korisnika:", "ve\u0107a to\u010dnost");
						editor = preferences.edit();
						String lat = String.valueOf(location.getLatitude());
						String lon = String.valueOf(location.getLongitude());
						editor.putString("LAST_KNOWN_LATITUDE", lat);
						editor.putString("LAST_KNOWN_LONGITUDE", lon);
						editor.putString("LAST_KNOWN_LOCATION_TIME", String.valueOf(now.getTime()));
						editor.putFloat("LAST_KNOWN_ACCURACY", location.getAccuracy());
						editor.commit();
				} else if (lastKnownPosition.distanceTo(location)>location.getAccuracy()+accuracy) {
					/*
					 *  updateam i ako nije staro ni precizno, aaako je manje tocno i nema preklapanja
					 */
						MapUtils.log("Updateam lokaciju korisnika:", "nova je, manja to\u010dnost, ali nema preklapanja");
						editor = preferences.edit();
						String lat = String.valueOf(location.getLatitude());
						String lon = String.valueOf(location.getLongitude());
						editor.putString("LAST_KNOWN_LATITUDE", lat);
						editor.putString("LAST_KNOWN_LONGITUDE", lon);
						editor.putString("LAST_KNOWN_LOCATION_TIME", String.valueOf(now.getTime()));
						editor.putFloat("LAST_KNOWN_ACCURACY", location.getAccuracy());
						editor.commit();
				} else {
					// The stored fix is kept unchanged, including its time.
					MapUtils.log("Nisam spremila", location.toString());
				}
			}
		}
	}

	/**
	 * Value 0 selects the street map and 1 selects satellite, which matches the menu item ids from
	 * onCreateOptionsMenu. Any other value leaves the map and icons as they are. The buttons are
	 * null-checked because they are set only through the setters.
	 */
	private void applyMapType(SharedPreferences preferences, MapView mapView) {
		if (preferences != null && mapView != null) {
			switch (preferences.getInt("map_type", 0)) {
			case 0:
				mapView.setSatellite(false);
				if (gpsButton != null)
					gpsButton.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_gps));
				if (navigationButton != null)
					navigationButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.icon_navigation));
				break;
			case 1:
				// Satellite mode uses the "_w" icon variants so they stay visible on imagery.
				mapView.setSatellite(true);
				if (gpsButton != null)
					gpsButton.setImageDrawable(getResources().getDrawable(
							R.drawable.icon_gps_w));
				if (navigationButton != null)
					navigationButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.icon_navigation_w));
				break;
			}
		}
	}
	protected static void logDebug(String message) {
		MapUtils.log("_________EMA_________", message);
	}

	/**
	 * Converts degrees to the integer microdegrees GeoPoint expects. The int cast truncates toward
	 * zero, so 12.3456789 becomes 12345678. A null location gives null.
	 */
	protected static GeoPoint toGeoPoint(Location location) {
		GeoPoint point = null;
		
		if (location != null) {
			int lat = (int) (location.getLatitude() * 1E6);
			int lon = (int) (location.getLongitude() * 1E6);
			
			point = new GeoPoint(lat, lon);
		}
		
		return point;
	}
	
	/**
	 * The cast requires a BitmapDrawable. The bitmap is scaled to a square size chosen by screen
	 * density, and its bounds are centred on (0,0) so the marker sits over its point. Example: at
	 * medium density the 60×60 bitmap is drawn in the box from -25 to 25. Unlisted densities fall
	 * back to the medium values.
	 */
	public final Drawable scaleMarker(Drawable drawable) {
		Bitmap unscaledBitmap = ((BitmapDrawable)drawable).getBitmap();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Bitmap scaledBitmap;
		int boundsModifier;
		 switch(metrics.densityDpi){
         case DisplayMetrics.DENSITY_LOW:
        	 MapUtils.log("_________EMA_________","LOW dpi");
        	 boundsModifier = 20;
        	 scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, 40, 40, true);
        	 break;
         case DisplayMetrics.DENSITY_MEDIUM:
        	 MapUtils.log("_________EMA_________","MEDIUM dpi");
        	 boundsModifier = 25;
          	 scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, 60, 60, true);
        	 break;
         case DisplayMetrics.DENSITY_HIGH:
        	 MapUtils.log("_________EMA_________","HIGH dpi");
       	 	 boundsModifier = 30;
       	 	 scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, 80, 80, true);
        	 break;
         case DisplayMetrics.DENSITY_XHIGH:
       	 	 boundsModifier = 40;
       	 	 scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, 120, 120, true);
        	 break;
         default:
        	 MapUtils.log("_________EMA_________","MEDIUM dpi");
        	 boundsModifier = 25;
         	 scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, 60, 60, true);
        	 break;	 
         }
		
		drawable = new BitmapDrawable(scaledBitmap);
		drawable.setBounds(-boundsModifier, -boundsModifier, boundsModifier, boundsModifier);

		return drawable;
	}

	/**
	 * Copies the user location so the result keeps its provider, then sets the POI coordinates
	 * from microdegrees and measures the distance. Below 1000 m it shows metres, e.g. "850.4 m".
	 * Up to 1000 km it shows one decimal, e.g. 2345 m gives "2.3 km". From 1000 km it shows whole
	 * kilometres, e.g. "1234 km". Any exception gives the "unknown" string.
	 */
	protected final String formatDistance(Location userLocation,
			GeoPoint poiLocation) {
		String distance;

		try {
			Location comparisonLocation = new Location(userLocation);
			comparisonLocation
					.setLatitude(poiLocation.getLatitudeE6() / 1000000.0);
			comparisonLocation.setLongitude(poiLocation.getLongitudeE6()
					/ 1000000.0);

			float meters = userLocation.distanceTo(comparisonLocation);

			// Formats with the default locale, which onCreate and onResume set from the chosen
			// language. That is why a decimal comma can appear.
			DecimalFormat decimalFormat = new DecimalFormat();
			decimalFormat.setMaximumFractionDigits(1);

			if (meters > 1000F) {
				float kilometers = meters / 1000F;

				if (kilometers >= 1000) {
					distance = ((int) (kilometers)) + " km";
				} else {
					distance = decimalFormat.format((double) kilometers)
							+ " km";
				}
			} else {
				distance = decimalFormat.format((double) meters) + " m";
			}
			
			// Example: in a Croatian locale "2,3 km" becomes "2.3 km". Grouping commas cannot
			// appear, because values over 999 are either the int branch or below the grouping
			// threshold.
			if(distance.contains(",")){
				distance = distance.replace(",", ".");
			}
		} catch (Exception e) {
			distance = getString(R.string.gen_unknown);
		}

		return distance;
	}

	/**
	 * The message template is filled with the destination name. Yes hands the start fix and end
	 * coordinates to DirectionsDialogListener, and No, having no listener, only closes the dialog.
	 */
	protected final void showNavigationDialog(final Location startLocation,
			final int endLatCoord, final int endLongCoord,
			final String endLocationName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setMessage(String.format(
				getString(R.string.gen_start_navigation_to), endLocationName));

		builder.setPositiveButton(R.string.yes, new DirectionsDialogListener(
				this, startLocation, endLatCoord, endLongCoord));
		builder.setNegativeButton(R.string.no, null);

		builder.create().show();
	}

	/**
	 * Registers the button so applyMapType can switch its icon between street and satellite
	 * variants.
	 */
	protected final void setGpsButton(ImageView gpsButton) {
		this.gpsButton = gpsButton;
	}

	protected final void setNavigationButton(ImageView navigationButton) {
		this.navigationButton = navigationButton;
	}
	
	/**
	 * The dialog has a fixed title. The OK press is handled by HakMapDismissDialogListener.
	 */
	public void showMessage(String message) {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this);
		builder.setTitle("AutoClub");
		builder.setMessage(message).setCancelable(true)
				.setPositiveButton(getString(R.string.ok), new HakMapDismissDialogListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}
	protected final void showNoLocationDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setMessage(R.string.gen_no_location_try_later);

		// With no listener, OK only closes the dialog.
		builder.setNegativeButton(R.string.ok, null);

		builder.create().show();
	}

	public void showNoInternetDialog() {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this);
		
		builder.setMessage(getString(R.string.gen_no_internet_data)).setCancelable(true)
				.setPositiveButton(getString(R.string.ok), new HakMapCancelDialogListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Extra-high density is reported as "high", and unknown densities as "medium".
	 */
	protected final String getDensityName() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		switch(metrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW: { return "low"; }
			case DisplayMetrics.DENSITY_MEDIUM: { return "medium"; }
			case DisplayMetrics.DENSITY_HIGH: { return "high"; }
			case DisplayMetrics.DENSITY_XHIGH: { return "high"; }
			default: { return "medium"; }
		}
	}

	/**
	 * Required by MapActivity. No route is ever reported.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// the default locale always comes from the preferences
		super.onConfigurationChanged(newConfig);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String language = preferences.getString("CHOSEN_LANGUAGE_SYMBOL",
				multilingual ? "en" : "hr");
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		// Changes the incoming configuration in place after super has run, so a system locale
		// change is replaced by the chosen language.
		newConfig.locale = locale;
		getBaseContext().getResources().updateConfiguration(newConfig,
				getBaseContext().getResources().getDisplayMetrics());
	}
	
	private TextView titleView;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);   

		// Only register for providers that are enabled.
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			// Minimum distance between updates is 20 m for GPS and passive, and 100 m for network.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minUpdateTime, 20, this);
		}		
		
        if ( locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ) {
    		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minUpdateTime, 100, this);
        }
        
        if ( locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) ) {
    		locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, minUpdateTime, 20, this);
        }
		
		// Until this line multilingual is false, so anything that reads it earlier falls back to
		// "hr".
		multilingual = Config.getBoolean("hak_multilingual");
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String currentLanguage = preferences.getString("CHOSEN_LANGUAGE_SYMBOL", multilingual ? "en" : "hr");
		Locale locale = new Locale(currentLanguage);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids 0 and 1 are the values stored as "map_type".
		menu.add(0, 0, 0, getString(R.string.settings_map_standard));
		menu.add(0, 1, 1, getString(R.string.settings_map_hybrid));
		return true;
	}

	/**
	 * The fix is logged before the null check, so a null location would throw there first.
	 */
	public void onLocationChanged(Location location) {
		MapUtils.log("_________EMA_________", "dobila update za lokaciju na hakmapact : " + location.toString());
		if (location!=null) {
			saveLastKnownLocation(preferences, location);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stores whichever item id was chosen, then applies it at once.
		Editor editor = preferences.edit();
		editor.putInt("map_type", item.getItemId());
		editor.commit();

		applyMapType(preferences, mapView);
		return true;
	}

	@Override
	public void onProviderDisabled(String provider)
	{
		MapUtils.log("_________EMA_________", "uh ok disablean mi je : "+provider);
	}

	@Override
	public void onProviderEnabled(String provider)
	{
		MapUtils.log("_________EMA_________", "woo hoo enablean mi je : "+provider);
		// Uses a fixed 1000 ms instead of minUpdateTime. The request is removed together with the
		// others in onStop.
		locationManager.requestLocationUpdates(provider, 1000, 20, this);

	}

	/**
	 * Repeats the locale setup, then re-registers each enabled provider, because onStop removed
	 * all updates. Registering the same listener again replaces its earlier request for that
	 * provider.
	 */
	protected void onResume() {
		super.onResume();

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String language = preferences.getString("CHOSEN_LANGUAGE_SYMBOL",
				multilingual ? "en" : "hr");
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration configuration = new Configuration();
		configuration.locale = locale;
		getBaseContext().getResources().updateConfiguration(configuration,
				getBaseContext().getResources().getDisplayMetrics());

        if (locationManager == null) {
        	locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        
        if ( locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
             locationManager.requestLocationUpdates(
            		LocationManager.GPS_PROVIDER, minUpdateTime, 20, this);
        }
        if ( locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ) {
            locationManager.requestLocationUpdates(
            		LocationManager.NETWORK_PROVIDER, minUpdateTime, 100, this);
        }
        if ( locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) ) {
            locationManager.requestLocationUpdates(
            		LocationManager.PASSIVE_PROVIDER, minUpdateTime, 20, this);
        }
    }
	
	protected void onStart() {
		super.onStart();
		// Runs on every start, so a map type chosen elsewhere shows when the screen returns. It
		// does nothing until mapView is set.
		applyMapType(preferences, mapView);
		// Starts an analytics session, which is ended in onStop.
		FlurryAgent.onStartSession(this, Config.getString("flurryAndroidID"));	
	}
	/**
	 * Only logs provider status; no state changes.
	 */
	public void onStatusChanged(String provider, int status, Bundle extras) {
        switch( status ) {
            case LocationProvider.AVAILABLE:
                MapUtils.log("_________EMA_________", "haj fajv! "+provider);
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                MapUtils.log("_________EMA_________", "uh oh trenutno disablean mi je : " + provider);
                break;
            case LocationProvider.OUT_OF_SERVICE:
                MapUtils.log("_________EMA_________", "uh oh trajno disablean mi je : " + provider);

                break;      
        }
    }

	protected void onStop() {
		super.onStop();		
		FlurryAgent.onEndSession(this);
			// Remove the locationListener updates when Activity is stopped
			locationManager.removeUpdates(this);
	}

	/**
	 * Overrides Activity.setTitle and writes into the layout's own title view instead. If the
	 * layout has no such view, nothing happens; the logo button gets the home listener only when
	 * the title view exists.
	 */
	public void setTitle(int resource) {
		titleView = ((TextView) findViewById(R.id.title_textview));

		if (titleView != null) {
			titleView.setText(getString(resource));
			
			ImageButton logo = (ImageButton) findViewById(R.id.logo);
			logo.setOnClickListener(new HakMapHomeListener(this));
		}
	}
}
