/*
 * Shows one club, taken from the intent extras, on a map together with its address and contact
 * rows. The user's position is the stored last location, or when there is none, a LocationTracker
 * reporting to ClubLocationListener; onLocationChanged also updates it. With a position at
 * creation the map zooms to fit both points, otherwise it centres on the club. onPause switches
 * off the my-location overlay and the tracker, and onResume switches the overlay back on.
 */
package com.taltevio.hak;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.taltevio.cti.R;
import com.taltevio.hak.model.Club;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapOverlay;
import com.taltevio.hak.utils.MapUtils;

public class ClubActivity extends HakMapActivity {

	Club club;
	private GeoPoint point;
	Location location;
	private RelativeLayout loadingLayout;
	private LocationTracker locationFinder;
	/**
	 * onCreate sets this only when a stored location was loaded, and it chooses between
	 * zoom-to-fit and centring on the club.
	 */
	boolean hasLocation = false;

	ImageView navigationImage, locateMeImage;
	private ImageView mapSettingsImage;
	public LocationCallback locationCallback = new ClubLocationListener(this);
	private MyLocationOverlay locationOverlay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club);
		
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		final Bundle extras = getIntent().getExtras();
		club = (Club) extras.getParcelable("club");
		
		location = loadLastKnownLocation(preferences);

		navigationImage = (ImageView) findViewById(R.id.navigationImage);
		locateMeImage = (ImageView) findViewById(R.id.locate_me);
		
		super.setGpsButton(locateMeImage);
		super.setNavigationButton(navigationImage);
		
		
		// A tracker is started only when no location was loaded. The navigation and locate-me
		// buttons are made visible only in the else branch.
		if (location == null) {
			locationFinder = new LocationTracker();
			locationFinder.init();
			locationFinder.start(this, locationCallback);

		} else {
			navigationImage.setVisibility(View.VISIBLE);
			locateMeImage.setVisibility(View.VISIBLE);
			hasLocation = true;

		}

		setTitle(club.getPrettyName());
		TextView titleTextView = (TextView) findViewById(R.id.title_textview);
		titleTextView.setText(club.getPrettyName());
		mapView = (MapView) findViewById(R.id.hak_map_view);
		
		locationOverlay = new MyLocationOverlay(this, mapView);
		locationOverlay.enableMyLocation(); 
		// getLastFix() is read at this moment, and the resulting task runs when the overlay gets
		// its first fix. onResume repeats this because onPause disables the overlay.
		locationOverlay.runOnFirstFix(createLocationTask(locationOverlay.getLastFix()));
		
		mapSettingsImage = (ImageView) findViewById(R.id.mapSettingsImage);
		mapSettingsImage.setVisibility(View.GONE);

		// set onclick listeners for maps
		navigationImage.setOnClickListener(new ClubMapClickListener(this));
		locateMeImage.setOnClickListener(new ClubCenterOnMeClickListener(this));

		point = club.toGeoPoint();
		Drawable drawable = getResources().getDrawable(R.drawable.poi_logo);
		MapOverlay clubMapOverlay = new MapOverlay(drawable);
		clubMapOverlay.setContext(this);
		clubMapOverlay.setMapView(mapView);
		clubMapOverlay.enableTaps();

		OverlayItem overlayItem = new OverlayItem(point, club.getPrettyName(), club.getStreetAddress());
		clubMapOverlay.addItem(overlayItem);
		// The club overlay is added before the my-location overlay, and overlays draw in list
		// order, so the location marker is drawn on top.
		mapView.getOverlays().add(clubMapOverlay);
		mapView.getOverlays().add(locationOverlay);

		// set built in zoom controls
		
		mapView.setBuiltInZoomControls(false);
		if (hasLocation) {
			// a osigura da su obje lokacije vidljive
			MapUtils.zoomToFit(getLocationPoint(), club.toGeoPoint(), mapView);
		} else {
			// center the map on the club
			mapView.getController().animateTo(point);
		}

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		loadingLayout.setVisibility(View.GONE);
		((LinearLayout) findViewById(R.id.main_view)).setVisibility(View.VISIBLE);
		mapView.setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.address)).setOnClickListener(new ClubShowOnMapClickListener(this));
		TextView adressTextView = (TextView) findViewById(R.id.address_text_view);

		// The address takes two lines: the street, then the postal number and place name separated
		// by a space.
		adressTextView.setText(club.getStreetAddress() + "\n" + club.getPostalNo() + " " + club.getLocationName());

		adressTextView.setOnClickListener(new ClubNavigateClickListener(this));
		
		RelativeLayout phoneRelativeLayout = (RelativeLayout) findViewById(R.id.phone);
		phoneRelativeLayout.setOnClickListener(new ClubCallClickListener(this));
		// A row is hidden together with its divider when its value equals the text "null". The
		// text view below is filled with the value either way; the same rule holds for fax, email
		// and url.
		if (club.getPhone().equals("null")) {
			phoneRelativeLayout.setVisibility(View.GONE);
			((ImageView) findViewById(R.id.divider_01)).setVisibility(View.GONE);
		}
		TextView phoneTextView = (TextView) findViewById(R.id.phone_text_view);
		phoneTextView.setText(club.getPhone());
		
		RelativeLayout faxRelativeLayout = (RelativeLayout) findViewById(R.id.fax);
		faxRelativeLayout.setOnClickListener(new ClubEmptyClickListener(this));
		if( club.getFax().equals("null")) {
			faxRelativeLayout.setVisibility(View.GONE);
			((ImageView) findViewById(R.id.divider_02)).setVisibility(View.GONE);
		}
		TextView faxTextView = (TextView) findViewById(R.id.fax_text_view);
		faxTextView.setText(club.getFax());
		
		RelativeLayout emailRelativeLayout = (RelativeLayout) findViewById(R.id.email);
		emailRelativeLayout.setOnClickListener(new ClubEmailClickListener(this));
		if(club.getEmail().equals("null")) {
			emailRelativeLayout.setVisibility(View.GONE);
			((ImageView) findViewById(R.id.divider_03)).setVisibility(View.GONE);
		}
		TextView emailTextView = (TextView)findViewById(R.id.email_text_view);
		emailTextView.setText(club.getEmail());
		
		RelativeLayout urlRelativeLayout = (RelativeLayout) findViewById(R.id.url);
		urlRelativeLayout.setOnClickListener(new ClubWebsiteClickListener(this));
		if(club.getUrl().equals("null")) {
			urlRelativeLayout.setVisibility(View.GONE);
			((ImageView) findViewById(R.id.divider_04)).setVisibility(View.GONE);
		}
		TextView urlTextView = (TextView)findViewById(R.id.url_text_view);
		urlTextView.setText(club.getUrl());

	}

	/**
	 * Returns null when no location is known. onCreate calls it only after hasLocation was set
	 * together with a non-null location.
	 */
	final GeoPoint getLocationPoint() {
		GeoPoint point = null;
		if (location != null) {
			// GeoPoint takes microdegrees as ints, so 45.815 becomes 45815000; the cast truncates
			// toward zero.
			int latitude = (int) (location.getLatitude() * 1E6);
			int longitude = (int) (location.getLongitude() * 1E6);
			point = new GeoPoint(latitude, longitude);
		}
		return point;
	}

	@Override
	public void onLocationChanged(Location loc) {
		super.onLocationChanged(loc);
		// Null updates are ignored, which keeps the last known position.
		if (loc != null)
			location = loc;
	}

	@Override
	protected void onPause() {
		super.onPause();
		locationOverlay.disableMyLocation();
		// The tracker exists only if onCreate found no stored location, hence the null check.
		if (locationFinder != null) {
			locationFinder.stop();
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		locationOverlay.enableMyLocation();
		locationOverlay.runOnFirstFix(createLocationTask(locationOverlay.getLastFix()));
	}

}
