/*
 * Shows partner categories in a list and their partners as markers on a map. onCreate reads a
 * stored location, or starts a LocationTracker when there is none, then builds a JSON
 * PartnersStore and loads categories asynchronously with a PartnersLoadCallback. The list adapter
 * wraps the same categories list, so populateList only has to notify it and draw the map. The tab
 * buttons, list items, logo and locate-me button each get a listener class that receives this
 * activity. currentLocation is shared: onLocationChanged updates it and getCurrentGeoPoint turns
 * it into the map center.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.taltevio.cti.R;
import com.taltevio.hak.adapters.PartnersAdapter;
import com.taltevio.hak.generated.params.PartnersParams;
import com.taltevio.hak.generated.parsers.PartnerCategoryParser;
import com.taltevio.hak.generated.stores.PartnersStore;
import com.taltevio.hak.models.Partner;
import com.taltevio.hak.models.PartnerCategory;
import com.taltevio.hak.utils.AppState;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapUtils;
import com.taltevio.hak.utils.MarkerOverlay;

import hr.taltevio.data.core.Format;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

public class PartnersActivity extends HakMapActivity {

	/**
	 * partnersAdapter is built on this very list instance, so assigning a new list to this field
	 * would leave the adapter showing the old one.
	 */
	ArrayList<PartnerCategory> categories = new ArrayList<PartnerCategory>();
	ListView partnersListView;
	private PartnersAdapter partnersAdapter;

	Location currentLocation;
	MyLocationOverlay myLocationOverlay;
	ImageView locateMeButton;
	private TextView titleText;
	RelativeLayout loadingLayout;

	EmptyLayout emptyLayout;
	boolean shouldLoad = true;
	ImageButton button1, button2;
	private ImageView settingsImage;

	ArrayList<Partner> partners = new ArrayList<Partner>();

	private LocationTracker locationTracker;
	/**
	 * Set true in onCreate when a stored location exists; the tracker is started only while it
	 * stays false.
	 */
	boolean hasLocation = false;

	Store<PartnerCategory> store;

	/**
	 * Built at field initialisation with this activity, so it is ready before onCreate hands it to
	 * the tracker.
	 */
	public LocationCallback locationCallback = new PartnersLocationListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partners);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Reads a location from the default preferences; null leads to starting the tracker below.
		currentLocation = loadLastKnownLocation(preferences);

		locateMeButton = (ImageView) findViewById(R.id.locate_me);
		partnersListView = (ListView) findViewById(R.id.partners_listview);
		mapView = (MapView) findViewById(R.id.hak_map_view_act_partner_all);
		settingsImage = (ImageView) findViewById(R.id.mapSettingsImage);
		settingsImage.setVisibility(View.GONE);

		setGpsButton(locateMeButton);

		myLocationOverlay = new MyLocationOverlay(this, mapView);
		myLocationOverlay.enableMyLocation();
		// getLastFix() is read now, so the task is built with whatever fix the overlay already
		// has, possibly null; the overlay runs it on its first fix.
		myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay
				.getLastFix()));

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		titleText = (TextView) findViewById(R.id.title_textview);

		button1 = (ImageButton) findViewById(R.id.button_1);
		button2 = (ImageButton) findViewById(R.id.button_2);

		if (currentLocation == null) {
			locationTracker = new LocationTracker();
			locationTracker.init();
			locationTracker.start(this, locationCallback);
		} else {
			hasLocation = true;
		}

		titleText.setText(getResources().getString(R.string.partners_title));

		((ImageButton) findViewById(R.id.logo)).setOnClickListener(new HomeNavClickListener(this));

		// Categories come as JSON from the REST endpoint and are parsed by PartnerCategoryParser;
		// the token, language and version go in through PartnersParams, and caching is switched
		// on.
		PartnersStore partnersStore = new PartnersStore(Format.JSON, this);
		partnersStore.addProvider("default",
				"https://www.roadassist.example/api/rest/2.0/partners/");
		partnersStore.selectProvider("default");
		partnersStore.setParser(new PartnerCategoryParser());
		PartnersParams storeParams = new PartnersParams();
		storeParams.setToken("hr");
		storeParams.setTypecaster(new AppState());
		storeParams.setLanguage(LanguageUtils.getLanguage(false));
		storeParams.setVersion("2.0");
		partnersStore.setUseCache(true);
		partnersStore.setParams(storeParams);
		// The load is asynchronous, so the adapter below is attached while categories is still
		// empty.
		partnersStore.loadAsync(new PartnersLoadCallback(this));

		button1.setOnClickListener(new PartnersListTabClickListener(this));

		button2.setOnClickListener(new PartnersMapTabClickListener(this));

		partnersListView.setOnItemClickListener(new PartnersItemClickListener(
				this));

		locateMeButton.setOnClickListener(new MapCenterClickListener(this));

		partnersAdapter = new PartnersAdapter(this, categories);
		partnersListView.setAdapter(partnersAdapter);

	};

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {

		super.onLocationChanged(location);
		// A null location keeps the previous value, so getCurrentGeoPoint still has its last
		// center.
		if (location != null) {
			currentLocation = location;
		}

	}

	/**
	 * Converts degrees to the integer microdegrees GeoPoint uses: latitude 45.815 becomes
	 * 45815000, with the cast truncating toward zero. Returns null and logs when no location is
	 * known, so callers must check.
	 */
	final GeoPoint getCurrentGeoPoint() {
		GeoPoint geo = null;
		if (currentLocation != null) {
			geo = new GeoPoint((int) (currentLocation.getLatitude() * 1000000),
					(int) (currentLocation.getLongitude() * 1000000));

		} else {
			MapUtils.log("LUMI", "nema to\u010dke nene");
		}
		return geo;
	}

	/**
	 * The categories are loaded: the list shows them and the map their partners.
	 */
	static void populateList(PartnersActivity activity) {
		// The adapter already holds the categories list, so notifying it is enough to redraw the
		// rows.
		activity.partnersAdapter.notifyDataSetChanged();
		activity.showPartnersOnMap();
	}

	// Adds one marker overlay per category (except "all categories"), then the
	// user's location overlay, and centers the map on the current location.
	void showPartnersOnMap() {
		for (PartnerCategory category : categories) {
			// The localized "all categories" entry is matched by its name and skipped, so it gets
			// no overlay.
			if (!category.getName().equals(
					getResources().getString(R.string.partners_all_categories))) {
				String iconName = "poi_" + category.getImageBaseName();
				// The drawable is found by name, "poi_" plus the category icon, in package
				// com.taltevio.hak. An unknown name yields id 0, and getDrawable(0) throws
				// Resources.NotFoundException.
				int identifier = getResources().getIdentifier(iconName,
						"drawable", "com.taltevio.hak");
				Drawable drawable = getResources().getDrawable(identifier);
				MarkerOverlay overlay = new MarkerOverlay(drawable);
				overlay.setMapView(mapView);
				overlay.setPartners(category.getStore().getItems());
				overlay.refresh();
				overlay.setContext(this);
				// The store's items are cast unchecked to a partner list; each partner becomes one
				// OverlayItem with its name as title and its headline as snippet.
				for (Partner partner : (ArrayList<Partner>) category
						.getStore().getItems()) {
					overlay.addItem(new OverlayItem(partner.getGeoPoint(),
							partner.getName(), partner.getHeadline()));
				}
				mapView.getOverlays().add(overlay);
			}
		}
		// Added after the category overlays, so the user's location is drawn above the markers.
		mapView.getOverlays().add(myLocationOverlay);
		mapView.invalidate();
		mapView.setBuiltInZoomControls(false);
		// Zoom 14 is set even when no location is known; the map then keeps its current center.
		mapView.getController().setZoom(14);
		GeoPoint point = getCurrentGeoPoint();
		if (point != null) {
			mapView.getController().animateTo(point);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The tracker exists only when onCreate found no stored location.
		if (locationTracker != null) {
			locationTracker.stop();
		}

		myLocationOverlay.disableMyLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();

		myLocationOverlay.enableMyLocation();
		// Each resume queues a new first-fix task.
		myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay
				.getLastFix()));
	}

	@Override
	public final void showNoInternetDialog() {
		// A cancelable dialog whose OK button is handled by NoInternetDialogListener with this
		// activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.gen_no_internet_data))
				.setCancelable(true)
				.setPositiveButton(getString(R.string.ok),
						new NoInternetDialogListener(this));
		AlertDialog alertNoInternet = builder.create();
		alertNoInternet.show();
	}

}
