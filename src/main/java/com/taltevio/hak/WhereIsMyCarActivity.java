/*
 * Map screen for finding a parked car. It shows a car marker, the user's position, a distance
 * header, and buttons to change and set the car's location. onCreate opens the database and takes
 * the last known location from preferences; with none, it starts a LocationTracker. It then picks
 * the car point from saved coordinates, the known location or a default location, and builds the
 * overlays. Later fixes arrive in onLocationChanged, which updates location, the distance header
 * and the map center. While followingCenter is set, every touch moves carPoint to the map center.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.taltevio.cti.R;
import com.taltevio.hak.model.Vehicle;
import com.taltevio.hak.utils.DatabaseHelper;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapOverlay;
import com.taltevio.hak.utils.MapUtils;

public class WhereIsMyCarActivity extends HakMapActivity {
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper opened in onCreate; database came from it and must not be used after
		// this.
		dbHelper.close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_where_is_my_car);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		// The loading layout stays up while no location is known; in this method it is hidden only
		// when a saved location exists.
		loadingLayout.setVisibility(View.VISIBLE);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		dbHelper = new DatabaseHelper(this);
		database = dbHelper.getWritableDatabase();

		locateMeImage = (ImageView) this.findViewById(R.id.locate_me);
		setGpsButton(locateMeImage);

		navigationImage = (ImageView) this.findViewById(R.id.navigationImage);
		setNavigationButton(navigationImage);
		
		// A null result means no stored location, so live tracking starts and the map buttons keep
		// their layout visibility.
		location = loadLastKnownLocation(preferences);

		if (location == null) {
			locationTracker = new LocationTracker();
			locationTracker.init();
			// Fixes from the tracker go to locationListener, which is built by a field initializer
			// and so already exists here.
			locationTracker.start(this, locationListener);
		} else {
			locateMeImage.setVisibility(View.VISIBLE);
			navigationImage.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);

			// hasSavedLocation marks that a location was known at start; it also selects the
			// second source for carPoint below.
			hasSavedLocation = true;
		}

		// vehicle may be null; the marker then uses a generic title.
		vehicle = Vehicle.getActive(database);

		titleTextView = (TextView) findViewById(R.id.title_textview);
		titleTextView.setText(R.string.where_is_my_car_title);

		mapSettingsImage = (ImageView) findViewById(R.id.mapSettingsImage);
		mapSettingsImage.setVisibility(View.GONE);

		/**
		 * Map view
		 */
		mapView = (MapView) findViewById(R.id.hak_map_view_my_car);
		mapView.setBuiltInZoomControls(false);
		mapView.setClickable(true);

		/**
		 * Map overlay
		 */
		poiImage = (ImageView) findViewById(R.id.image_poi);
		poiImage.setVisibility(View.GONE);

		myLocationOverlay = new MyLocationOverlay(this, mapView);
		myLocationOverlay.enableMyLocation();
		// getLastFix is read right after enabling the overlay, and the task built from that value
		// runs on the first fix.
		myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay
				.getLastFix()));

		coordinatesHeader = (TextView) this
				.findViewById(R.id.coordinates_header);

		infoLabel = (EditText) this.findViewById(R.id.info_label);

		// When no message is stored, the default disclaimer string is returned.
		disclaimer = preferences.getString("Where is my car message",
				getString(R.string.gen_enter_disclaimer));

		// The label is made visible only for a real message, one that is neither the default
		// disclaimer (compared ignoring case) nor blank. In those two cases its layout visibility
		// is kept.
		if (disclaimer.equalsIgnoreCase(getString(
				R.string.gen_enter_disclaimer))
				|| disclaimer.trim().equals("")) {
		} else {
			infoLabel.setVisibility(View.VISIBLE);
		}

		infoLabel.setText(disclaimer);
		// Disabled, so the text shows but cannot be edited here.
		infoLabel.setEnabled(false);

		changeLocationButton = (Button) findViewById(R.id.change_car_location_label);
		setLocationButton = (Button) findViewById(R.id.set_car_location_label);

		// Coordinates are stored as integer microdegrees, and 0 when absent.
		savedLatitude = preferences.getInt("Where is my car latitude", 0);
		savedLongitude = preferences.getInt("Where is my car longitude", 0);

		/**
		 * From where do we prefetch the map?
		 */
		if (savedLatitude != 0 && savedLongitude != 0) { // saved coordinates?
			// Both values must be non-zero, so a car saved exactly on the equator or the prime
			// meridian reads as unsaved.
			carPoint = new GeoPoint(savedLatitude, savedLongitude);
		} else if (hasSavedLocation) { // location
			// Degrees times 1E6 cast to int drops the fraction; for example 45.8150001 gives
			// 45815000.
			savedLatitude = (int) (location.getLatitude() * 1E6);
			savedLongitude = (int) (location.getLongitude() * 1E6);
			carPoint = new GeoPoint(savedLatitude, savedLongitude);
		} else { // last resort
			GeoPoint geoPoint = LanguageUtils.getDefaultLocation();

			// In this branch location is built from the default point by dividing the E6 integers
			// by 1E6, so 45815000 becomes 45.815.
			location = new Location("");
			location.setLatitude((double) geoPoint.getLatitudeE6() / 1E6);
			location.setLongitude((double) geoPoint.getLongitudeE6() / 1E6);

			carPoint = geoPoint;
		}

		MapOverlay mapOverlay = new MapOverlay(getResources().getDrawable(
				R.drawable.poi_findcar));

		mapOverlay.setMapView(mapView);
		mapOverlay.setContext(this);

		OverlayItem overlayItem = null;

		if (hasSavedLocation || carPoint != null) { // zoom to saved location
			if (vehicle != null) {
				// The marker shows the vehicle's title and plate, or a generic title with an empty
				// snippet when no active vehicle exists.
				overlayItem = new OverlayItem(carPoint, vehicle.getTitle(),
						vehicle.getLicencePlate());
			} else {
				overlayItem = new OverlayItem(carPoint,
						getString(R.string.vehicles_my_vehicle), "");
			}

			mapOverlay.enableTaps();
			mapOverlay.addItem(overlayItem);
			mapView.getOverlays().add(mapOverlay);
			// The location overlay is added after the car marker, so it draws on top of it.
			mapView.getOverlays().add(myLocationOverlay);

			mapView.invalidate();

			// With a current location the map fits both points; otherwise it only pans to the car.
			if (currentLocationPoint() != null) {
				MapUtils.zoomToFit(currentLocationPoint(), carPoint, mapView);
			} else {
				mapView.getController().animateTo(carPoint);
			}
		}

		ImageButton logoButton = (ImageButton) findViewById(R.id.logo);
		logoButton.setOnClickListener(new HomeButtonClickListener(this));

		navigationImage.setOnClickListener(new WhereIsMyCarLocateClickListener(
				this));

		locateMeImage
				.setOnClickListener(new WhereIsMyCarRecenterClickListener(this));

		updateDistanceLabel();

		coordinatesHeader.setOnClickListener(new WhereIsMyCarCenterClickListener(this));

		changeLocationButton.setOnClickListener(new WhereIsMyCarEditClickListener(this));

		setLocationButton.setOnClickListener(new WhereIsMyCarSaveClickListener(this));
	}

	/**
	 * Check for location updated state
	 */
	boolean hasSavedLocation = false;

	/**
	 * Map center point so we can keep up with last map position
	 */
	GeoPoint mapCenter;

	/**
	 * Formats the distance from location to carPoint through the where_is_my_car_distance pattern
	 * and shows it in the header; onLocationChanged repeats the same steps inline for new fixes.
	 */
	final void updateDistanceLabel() {
		String formattedDistance = formatDistance(location, carPoint);

		String coordinatesLabel = String.format(
				getString(R.string.where_is_my_car_distance),
				formattedDistance);

		coordinatesHeader.setText(coordinatesLabel);
	}

	/**
	 * Converts location to E6 integers, or returns null when there is none; for example latitude
	 * 45.5 gives 45500000.
	 */
	final GeoPoint currentLocationPoint() {
		GeoPoint currentPoint = null;

		if (location != null) {
			int currentLatitude = (int) (location.getLatitude() * 1E6);
			int currentLongitude = (int) (location.getLongitude() * 1E6);

			currentPoint = new GeoPoint(currentLatitude, currentLongitude);
		}

		return currentPoint;
	}

	// point of the current location, only once a location is known
	static GeoPoint savedLocationPoint(WhereIsMyCarActivity activity) {
		// Unlike currentLocationPoint, this checks hasSavedLocation rather than location, so it
		// returns null for a location that came only from tracking or the default.
		GeoPoint point = null;

		if (activity.hasSavedLocation) {
			int latitude = (int) (activity.location.getLatitude() * 1E6);
			int longitude = (int) (activity.location.getLongitude() * 1E6);

			point = new GeoPoint(latitude, longitude);
		}

		return point;
	}

	/**
	 * Sets the flag and always returns true, so a caller can use it inside a condition.
	 */
	static boolean markHasSavedLocation(WhereIsMyCarActivity activity) {
		activity.hasSavedLocation = true;
		return true;
	}

	@Override
	public final void showMessage(String message) {
		// The OK button's listener receives this activity; cancelling with back skips it.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		alertDialog.setTitle("Road Assist");
		alertDialog.setMessage(message);
		alertDialog.setCancelable(true);
		alertDialog.setPositiveButton(getString(R.string.ok),
				new DismissAndFinishListener(this));

		alertDialog.create().show();
	}

	ImageView locateMeImage;
	ImageView navigationImage;
	ImageView poiImage;
	private TextView titleTextView;
	private ImageView mapSettingsImage;
	MyLocationOverlay myLocationOverlay;

	TextView coordinatesHeader;
	EditText infoLabel;

	Button changeLocationButton;
	Button setLocationButton;

	private String disclaimer;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The event is dispatched first, so the map has already moved when its center is read.
		boolean result = super.dispatchTouchEvent(ev);

		// While followingCenter is set, carPoint tracks the map center after every touch event,
		// moves included.
		if (followingCenter) {
			mapCenter = mapView.getMapCenter();
			carPoint = mapCenter;
		}

		return result;
	}

	protected SQLiteDatabase database;
	RelativeLayout loadingLayout;

	@Override
	public void onLocationChanged(Location newLocation) {
		super.onLocationChanged(newLocation);

		// A null fix is passed to the superclass and otherwise ignored.
		if (newLocation != null) {
			// do location update
			location = newLocation;

			String newDistance = formatDistance(location, carPoint);

			// Removing and re-adding moves the location overlay to the end of the list, so it
			// draws above the car marker.
			mapView.getOverlays().remove(myLocationOverlay);
			mapView.getOverlays().add(myLocationOverlay);

			String coordinatesLabel = String.format(
					getString(R.string.where_is_my_car_distance), newDistance);

			coordinatesHeader.setText(coordinatesLabel);
			coordinatesHeader.setVisibility(View.VISIBLE);

			// Each new fix recenters the map on the user, except while the crosshair picks the car's
			// place.
			if (!followingCenter) {
				mapView.getController().animateTo(currentLocationPoint());
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// locationTracker exists only when onCreate found no saved location.
		if (locationTracker != null) {
			locationTracker.stop();
		}

		// The overlay's location updates stop while the screen is paused and restart in onResume.
		myLocationOverlay.disableMyLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();

		myLocationOverlay.enableMyLocation();
	}

	/**
	 * Integer microdegrees, read from preferences or taken from location.
	 */
	int savedLatitude;
	int savedLongitude;

	/**
	 * Nothing in this class sets it to true; other classes in the package can.
	 */
	boolean followingCenter = false;

	/**
	 * Car marker position in E6 units; while followingCenter is set, the map center replaces it.
	 */
	GeoPoint carPoint;

	Location location;

	private DatabaseHelper dbHelper;

	Vehicle vehicle;
	private LocationTracker locationTracker;

	/**
	 * Created with the instance, before onCreate runs, so it can be handed to the tracker there.
	 */
	public LocationCallback locationListener = new WhereIsMyCarLocationListener(
			this);

}
