/*
 * Shows the user's position on a map and, on request, sends that position with stored profile
 * details to a roadside assistance service, then dials the assistance phone number. On creation it
 * restores the saved location. It starts a LocationTracker when that location is missing, too
 * coarse or stale, and hands any saved location to a LocationFetchTask. Each non-null update
 * reaches onLocationChanged, which redraws the single map marker, stores the fix in lastLocation
 * and colours the coordinate label by accuracy. callAssistance reads lastLocation and the shared
 * preferences, so lastLocation must be set before it runs.
 */
package com.taltevio.hak;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.taltevio.cti.R;
import com.taltevio.hak.generated.params.CallassistanceParams;
import com.taltevio.hak.generated.stores.CallAssistanceStore;
import com.taltevio.hak.model.Vehicle;
import com.taltevio.hak.utils.Constants;
import com.taltevio.hak.utils.DatabaseHelper;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapOverlay;
import com.taltevio.hak.utils.NetworkUtils;

import hr.taltevio.data.core.Format;
import hr.taltevio.data.encoding.FormEncoder;
import hr.taltevio.io.HttpMethod;
import hr.taltevio.io.Logger;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

public class RoadAssistanceActivity extends HakMapActivity
{
	private ImageView mapSettingsImage;
	
	protected SQLiteDatabase 		m_Database;
	private LocationTracker locationTracker;
	/**
	 * Latest fix used by the map and the assistance request. onCreate seeds it from saved
	 * preferences, and each non-null update replaces it.
	 */
	Location lastLocation;
	private DatabaseHelper dbHelper;
	
	Button callButton;
	TextView gpsCoordinates;
	RelativeLayout loadingLayout;
	DecimalFormat coordinateFormat;
	RelativeLayout noMapDataLayout;
	
	private MyLocationOverlay myLocationOverlay;

	/**
	 * Cleared in onCreate as soon as a saved location is available.
	 */
	boolean waitingForFirstFix = true;
	
	Handler handler = new Handler();  

	protected boolean hasInitialLocation = false;
	
	/**
	 * Handed to the LocationTracker in onCreate and bound to this activity.
	 */
	public LocationCallback locationListener = new RoadAssistanceLocationListener(this);
					
	final void showLocationOnMap(Location loc) {
		// GeoPoint takes microdegrees, so degrees are scaled by one million and truncated: a
		// latitude of 45.815 becomes 45815000.
		GeoPoint point = new GeoPoint(
				(int) (loc.getLatitude()*1000000), 
				(int) (loc.getLongitude()*1000000));
        Drawable marker = getResources().getDrawable(R.drawable.poi_findcar);
		MapOverlay mapOverlay = new MapOverlay(marker);
		mapOverlay.setContext(this);
		mapOverlay.setMapView(mapView);
        mapOverlay.enableTaps();
        
        String licencePlate = "";
		Vehicle vehicle = Vehicle.getActive(m_Database);
		if (vehicle != null) {
			licencePlate = vehicle.getLicencePlate();
		}
		
		// The marker title is the stored name, or the my-location label when no name is stored.
		// Its snippet is the active vehicle's plate, or empty when no vehicle is active.
		mapOverlay.addItem(new OverlayItem(point, preferences.getString("name_and_surname", getString(R.string.gen_my_location)), licencePlate));
        
		// Removes every overlay already on the map, so each update leaves exactly one marker.
		mapView.getOverlays().clear();
		mapView.getOverlays().add(mapOverlay); 
		mapView.getController().setZoom(17);
		mapView.getController().animateTo(point);
		
	}

	void showMap() {
		mapView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * Rechecks the network off the UI thread; the no-map-data notice shows only while offline.
	 */
	final void checkNetworkState() {
		final boolean online = NetworkUtils.isNetworkAvailable(this);
		// The visibility change is posted to handler, which was created with this activity, so the
		// view is changed on the thread that built it.
		handler.post(new Runnable() {
			public void run() {
				noMapDataLayout.setVisibility(online ? View.GONE : View.VISIBLE);
			}
		});
	}

	/**
	 * Starts the assistance request asynchronously and then starts the phone call without waiting
	 * for the reply. The reply goes to RoadAssistanceSendCallback.
	 */
	public final void callAssistance() {		
		
		Logger.initCategories();

		CallAssistanceStore modelStore = new CallAssistanceStore(Format.JSON, this);
		modelStore.addProvider("default", "https://www.autoclub.example/api/rest/2.0/assistance/");
		modelStore.selectProvider("default");
		
		CallassistanceParams params = new CallassistanceParams();
				
		params.setFullname(preferences.getString("name_and_surname", ""));
		// The language falls back to "en" when multilingual is set and to "hr" otherwise.
		params.setLang(preferences.getString("CHOSEN_LANGUAGE_SYMBOL", (multilingual?"en":"hr")));
		// X is longitude and Y latitude, all sent as decimal strings taken from lastLocation.
		params.setGpsAccuracy(Double.toString(lastLocation.getAccuracy()));
		params.setGpsX(Double.toString(lastLocation.getLongitude()));
		params.setGpsY(Double.toString(lastLocation.getLatitude()));
		params.setLicensePlate(preferences.getString("registration_plate_number", ""));
		params.setMemberNo(preferences.getString("hak_member_number", ""));
		params.setPhoneNo(preferences.getString("cellphone_number", ""));		
		params.setPlatform("android");
		params.setService("1987");
		params.setToken(LanguageUtils.getToken(multilingual));
		params.setOutput("json");
		
		// device identifier built from the device, SIM and Android ids
		final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(), 
                  android.provider.Settings.Secure.ANDROID_ID);

        // The UUID's high half is the Android id's hash, and its low half combines the device id
        // hash shifted into the upper 32 bits with the SIM serial hash. Because "" + null yields
        // "null", missing ids still give a fixed value, and the same three values always give the
        // same id.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String deviceId = deviceUuid.toString();
		
		params.setPhoneId(deviceId);
		modelStore.setParams(params);	
		
		// Parameters are form-encoded and sent by POST as a query string. The cache is off, so
		// every press reaches the server.
		modelStore.setSerializer(new FormEncoder());

		modelStore.setConnection(HttpMethod.POST);
		modelStore.setFormat(Format.QUERYSTRING);
		modelStore.setUseCache(false);
		
		modelStore.loadAsync(new RoadAssistanceSendCallback(this));		
		
		
		// ACTION_CALL dials at once. The number comes from preferences, falling back to
		// Constants.DEFAULT_PHONE_HAK_ASSISTANCE.
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + preferences.getString("Phone_HAK_Assistance", Constants.DEFAULT_PHONE_HAK_ASSISTANCE)));

		// An analytics event records the call before the dialer starts.
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("event", "call");
		FlurryAgent.logEvent("assistance", parameters);
		
		startActivity(intent);	        	         
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {				
		super.onActivityResult(requestCode, resultCode, intent);				
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_assistance);
        setTitle(R.string.road_assistance_title);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        
        dbHelper = new DatabaseHelper(this);
        // The writable database stays open while the activity lives and is closed through dbHelper
        // in onDestroy. showLocationOnMap reads the active vehicle from it.
        m_Database = dbHelper.getWritableDatabase();
        
        lastLocation = loadLastKnownLocation(preferences);
        
        // Always six decimal places: 45.8150001 shows as 45.815000.
        coordinateFormat = new DecimalFormat("#########0.000000");        
    
        callButton = (Button)findViewById(R.id.call_asistance);
        
        loadingLayout = (RelativeLayout)findViewById(R.id.loading_layout);
        
        noMapDataLayout = (RelativeLayout)findViewById(R.id.no_map_data_layout);        
                        
        gpsCoordinates = (TextView) findViewById(R.id.gps_coordinates);
        gpsCoordinates.setOnClickListener(new RoadAssistanceCenterClickListener(this));

        
        mapView = (MapView) findViewById(R.id.hak_map_view_road);
        myLocationOverlay = new MyLocationOverlay(this, mapView);
        myLocationOverlay.enableMyLocation();        
        // The task is built now from getLastFix, so it carries the fix known at this moment, which
        // may be null.
        myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay.getLastFix()));       
        mapSettingsImage = (ImageView) findViewById(R.id.mapSettingsImage);
        mapSettingsImage.setVisibility(View.GONE);        
        
        // look for a new fix when the saved location is missing, inaccurate or older than five minutes
        boolean needsNewFix = true;
	    // A saved location counts as usable only if its accuracy does not exceed the stored
	    // threshold. An accuracy equal to the threshold still passes.
	    if (
	    		lastLocation != null 
	    		&& !(lastLocation.getAccuracy() 
	    				> preferences.getInt(LanguageUtils.ACCURACY_KEY, LanguageUtils.ACCURACY_DEFAULT))) {
	    	SharedPreferences settings = preferences;
		    Date lastDest = new Date(System.currentTimeMillis());
		    // The saved time is epoch milliseconds stored as a string. The default "0" leaves
		    // lastDest at the current time, which is not before five minutes ago, so a saved
		    // location without a time counts as fresh.
		    Long primDouble = Long.parseLong(settings.getString("LAST_KNOWN_LOCATION_TIME", "0"));
		    if (primDouble != 0) {
		    	 lastDest = new Date(primDouble);
		    }	           
		    Calendar c = Calendar.getInstance();
	    	Date currentTime = c.getTime();
	    	// 300000 ms is five minutes. A fix saved 360000 ms ago makes lastDest earlier than
	    	// fiveMinutesAgo, so needsNewFix becomes true.
	    	long fiveMinutesAgoMillis = currentTime.getTime() - 300000;
	    	Date fiveMinutesAgo = new Date(fiveMinutesAgoMillis);
	    	
	    	needsNewFix = lastDest.before(fiveMinutesAgo);
	    }
	    
	    if (needsNewFix) { 	    		
			// The tracker is created only when a new fix is needed, so onPause checks it for null.
			locationTracker = new LocationTracker(preferences.getInt(LanguageUtils.ACCURACY_KEY, LanguageUtils.ACCURACY_DEFAULT));
			locationTracker.init();
			locationTracker.start(this, locationListener);        
	        // With both GPS and network providers off, a LocationFetchTask runs with a one-element
	        // array holding null.
	        if (!locationTracker.isGpsEnabled() && !locationTracker.isNetworkEnabled()) { 		            
	        	new LocationFetchTask(this, (byte) 0).execute(new Location[1]);	           
	        }        	    		  
	    }
	    
	    // A saved location, fresh or stale, is shown at once, while any tracker keeps looking for
	    // a better one.
	    if (lastLocation != null) {
	 		waitingForFirstFix = false;	   	        	        		        	        		
	 		hasInitialLocation = true;	 					 		
	 		new ResetCallButtonTask(this, (byte) 0).execute();
	 		new LocationFetchTask(this, (byte) 0).execute(new Location[] {lastLocation});	
	    }	        
        	             
        callButton.setOnClickListener(new RoadAssistanceSendClickListener(this));       
        
        Timer t = new Timer();
        // One-shot: PeriodicRefreshTask runs once, 5000 ms later, on the Timer's own thread.
        t.schedule(new PeriodicRefreshTask(this), 5000);
       
    }
	
    protected void onDestroy() {
        super.onDestroy();
        dbHelper.close();
    }
	
	public void onLocationChanged(Location location) {		
	    super.onLocationChanged(location);
	    // Null updates are ignored, and lastLocation keeps its previous value.
	    if (location != null) {
	    	showLocationOnMap(location);   	    	
	    	lastLocation = location;
		   	   		
			// Reads like "<your location>: 45.815000, 15.981900 (±12m)", with accuracy truncated
			// to whole metres.
			gpsCoordinates.setText(getString(R.string.gen_your_location) + ": " + coordinateFormat.format(location.getLatitude()) + ", " + coordinateFormat.format(location.getLongitude()) + " (\u00b1" + (int) location.getAccuracy() + "m)");
			// Accuracy strictly below the threshold turns the label green. Equal or worse accuracy
			// turns it orange.
			if (location.getAccuracy() < preferences.getInt(LanguageUtils.ACCURACY_KEY, LanguageUtils.ACCURACY_DEFAULT)) {
				gpsCoordinates.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_green));				
			} else {
				gpsCoordinates.setBackgroundResource(R.color.assistance_orange);
			}
			
	    }
	}

	@Override
	protected void onPause() {
		super.onPause();
		// locationTracker exists only when onCreate needed a new fix.
		if (locationTracker != null) {
			locationTracker.stop();
		}
		myLocationOverlay.disableMyLocation();
	    
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume re-enables the overlay and queues another first-fix task, matching
		// disableMyLocation in onPause.
		myLocationOverlay.enableMyLocation();
		myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay.getLastFix()));
	}	
		
}
