/*
 * Shows one point of interest as a marker on a map tab and its details page in a WebView tab.
 * onCreate takes the item from the extras, as a gas station item when the isGasPoi flag is set and
 * as a PoiItem otherwise, and copies its id, name, position, icon path and marker text into fields
 * the rest of the class reads. The static hooks onPageLoaded and onPageError take the activity;
 * the marker is added only once, guarded by markerShown. Calls, send-to and link actions go
 * through showCallDialog, startSendTo and openUrl. The location tracker runs only when no location
 * was stored.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.taltevio.cti.R;
import com.taltevio.hak.imageloader.IconLoader;
import com.taltevio.hak.models.GasStationPoiItem;
import com.taltevio.hak.models.PoiItem;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapUtils;
import com.taltevio.hak.utils.MarkerOverlay;

public class PoiItemDetailsActivity extends HakMapActivity {

	private PoiItem poiItem;
	private TextView titleText;
	private GasStationPoiItem gasStationPoiItem;
	RelativeLayout loadingLayout;
	EmptyLayout emptyLayout;
	ImageView locateMeButton, navigateButton;
	boolean hasLocation;
	Location currentLocation;
	private LocationTracker locationTracker;
	MyLocationOverlay myLocationOverlay;
	private ImageView settingsImage;
	private int poiId;
	String name;
	GeoPoint geoPoint;
	IconLoader iconLoader;
	String imagePath;
	/**
	 * The item id is appended to this query string, so id 123 gives a URL ending in "&id=123".
	 */
	private String[] urls = { "https://www.roadassist.example/api/rest/2.0/poi/details/?token=YOUR_API_TOKEN&output=json&platform=android&id=" };
	private boolean isGasPoi = false;
	boolean initialLoad = true;
	String description = "";
	String markerText = "";
	/**
	 * Set by showPoiOnMap once the marker is added, so repeated calls to onPageLoaded add no
	 * second marker.
	 */
	boolean markerShown = false;
	boolean detailsLoaded = false;
	/**
	 * Set by onPageError when the details page fails to load.
	 */
	boolean hasError = false;
	// true while the info (web) tab is shown
	boolean mapSelected = true;

	boolean navigationStarted = false;

	public LocationCallback locationCallback = new PoiLocationListener(
			PoiItemDetailsActivity.this);

	@Override
	public void onCreate(Bundle savedInstenceState) {
		super.onCreate(savedInstenceState);
		setContentView(R.layout.activity_partner);

		titleText = (TextView) findViewById(R.id.title_textview);

		// Without extras the title is hidden, poiId stays 0 and geoPoint stays null, so
		// showPoiOnMap adds nothing.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isGasPoi = bundle.getBoolean("isGasPoi", false);
			if (isGasPoi) {
				gasStationPoiItem = bundle.getParcelable("poiItem");
				// Gas items are titled "category - name", other items "parent category -
				// category".
				titleText.setText(gasStationPoiItem.getCategoryName() + " - "
						+ gasStationPoiItem.getName());
				poiId = gasStationPoiItem.getPoiID();
				name = gasStationPoiItem.getName();
				geoPoint = gasStationPoiItem.getGeoPoint();
				imagePath = gasStationPoiItem.getImagePath();
				// For gas items the marker text is the display text followed by the price and "
				// kn".
				markerText = gasStationPoiItem.getDisplayText() + " - "
						+ gasStationPoiItem.getMprice() + " kn";
				description = gasStationPoiItem.getIdAsString();

			} else {
				poiItem = bundle.getParcelable("poiItem");
				titleText.setText(poiItem.getParentCategoryName() + " - "
						+ poiItem.getCategoryName());
				poiId = poiItem.getPoiID();
				name = poiItem.getName();
				geoPoint = poiItem.getGeoPoint();
				imagePath = poiItem.getImagePath();
				description = poiItem.getIdAsString();
				markerText = poiItem.getDisplayText();

			}

		} else {
			titleText.setVisibility(View.GONE);
		}

		emptyLayout = (EmptyLayout) findViewById(R.id.empty);

		iconLoader = IconLoader.getInstance(getApplicationContext());

		mapView = (MapView) findViewById(R.id.hak_map_view_act_partner);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		locateMeButton = (ImageView) findViewById(R.id.locate_me);

		setGpsButton(locateMeButton);

		navigateButton = (ImageView) findViewById(R.id.navigationImagePartner);
		setNavigationButton(navigateButton);

		// Reads a location from the default preferences; null starts the tracker.
		currentLocation = loadLastKnownLocation(preferences);

		if (currentLocation == null) {
			locationTracker = new LocationTracker();
			locationTracker.init();
			locationTracker.start(this, locationCallback);
		} else {
			hasLocation = true;
		}
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		myLocationOverlay.enableMyLocation();
		myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay
				.getLastFix()));

		settingsImage = (ImageView) findViewById(R.id.mapSettingsImage);
		settingsImage.setVisibility(View.GONE);
		final ImageButton button1 = (ImageButton) findViewById(R.id.button_1);
		final ImageButton button2 = (ImageButton) findViewById(R.id.button_2);

		WebView webView = (WebView) findViewById(R.id.web_view);

		final RelativeLayout layout = (RelativeLayout) findViewById(R.id.loading_layout);
		// JavaScript is enabled for the details page.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// The client gets this activity, the loading layout and the WebView.
		WebViewClient webViewClient = new PoiWebViewClient(this, layout,
				webView);

		webView.setWebViewClient(webViewClient);

		if (isGasPoi) {
			webView.loadUrl(urls[0] + poiId);
		} else {
			webView.loadUrl(urls[0] + poiId);
		}
		// The two tab listeners get the buttons in swapped order, together with the WebView and
		// the loading layout.
		button1.setOnClickListener(new PoiMapTabClickListener(this, button1,
				button2, webView, layout));
		button2.setOnClickListener(new PoiListTabClickListener(this, button2,
				button1, layout, webView));

		locateMeButton.setOnClickListener(new PoiRecenterClickListener(this));

		navigateButton.setOnClickListener(new PoiNavigateClickListener(this));

	}

	@Override
	protected void onPause() {
		super.onPause();

		if (locationTracker != null) {
			locationTracker.stop();
		}

		myLocationOverlay.disableMyLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();

		myLocationOverlay.enableMyLocation();

		// The tracker stopped in onPause starts again; a second start only renews the request.
		if (locationTracker != null) {
			locationTracker.start(this, locationCallback);
		}
	}

	// Places the POI marker and the user's location overlay on the map and
	// centers the map on the POI.
	void showPoiOnMap() {
		GeoPoint point = geoPoint;
		if (point != null) {
			// The icon is fetched from IconLoader by imagePath and scaled by scaleMarker before it
			// becomes the marker.
			Drawable drawable = scaleMarker(iconLoader.getDrawable(imagePath));
			MarkerOverlay overlay = new MarkerOverlay(drawable);
			overlay.setContext(this);
			overlay.refresh();
			overlay.setMapView(mapView);
			overlay.addItem(new OverlayItem(point, markerText, description));
			mapView.getOverlays().add(overlay);
			// Added after the POI marker, so the user's location is drawn above it.
			mapView.getOverlays().add(myLocationOverlay);
			mapView.setBuiltInZoomControls(false);
			// No zoom is set here, so the map keeps its current zoom level.
			mapView.getController().animateTo(point);
			markerShown = true;
		}
	}

	// The page is there: the map tab gets the POI's marker.
	static void onPageLoaded(PoiItemDetailsActivity activity) {
		if (!activity.markerShown) {
			activity.showPoiOnMap();
		}
	}

	static void onPageError(PoiItemDetailsActivity activity) {
		activity.hasError = true;
		// Hides the loading layout.
		activity.loadingLayout.setVisibility(View.GONE);
	}

	// The map draws the user's location anew (myLocationOverlay keeps its own fix).
	static void updateLocationOverlay(PoiItemDetailsActivity activity) {
		activity.mapView.invalidate();
	}

	void showCallDialog(String number) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		// The item name is filled into the call prompt by String.format; "No" has no listener, so
		// it only closes the dialog.
		builder.setMessage(String.format(getString(R.string.gen_call_club), name));
		builder.setPositiveButton(R.string.yes, new CallDialogClickListener(this, number));
		builder.setNegativeButton(R.string.no, null);
		builder.create().show();
	}

	void startSendTo(String uri) {
		// startActivity throws ActivityNotFoundException when no installed app handles the intent;
		// the same holds for openUrl.
		startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(uri)));
	}

	void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Same microdegree conversion as in the partners map: longitude 15.98 becomes 15980000;
	 * returns null and logs when no location is known.
	 */
	GeoPoint getCurrentGeoPoint() {
		GeoPoint geo = null;
		if (currentLocation != null) {
			geo = new GeoPoint((int) (currentLocation.getLatitude() * 1000000),
					(int) (currentLocation.getLongitude() * 1000000));
		} else {
			MapUtils.log("LUMI", "nema to\u010dke nene");
		}
		return geo;
	}

}
