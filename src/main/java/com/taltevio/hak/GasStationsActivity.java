/*
 * Shows fuel stations near the user in two tabs: a list loaded twenty at a time from a radius
 * service around currentLocation, and a map whose markers come from a boundaries service covering
 * the visible map area. onCreate reads the stored fuel type, hidden vendors and last location from
 * preferences, builds both tabs and starts the vendor load; onVendorsLoaded then requests the
 * first list page, and onFirstPageLoaded sets listLoaded, which the map tab needs before it
 * schedules its refresh. Both requests filter by fuelType's id and, when some vendor is hidden, by
 * the ids of the vendors still shown. After the filter screen returns, onActivityResult re-reads
 * the choices and onPostResume clears and reloads the list and the map.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.google.android.maps.Projection;
import com.taltevio.cti.R;
import com.taltevio.hak.adapters.StationsAdapter;
import com.taltevio.hak.imageloader.IconLoader;
import com.taltevio.hak.generated.ServiceFactory;
import com.taltevio.hak.generated.parsers.GasStationItemAltParser;
import com.taltevio.hak.generated.params.GasStationsPoiListParams;
import com.taltevio.hak.generated.params.GasStationsPoiMapParams;
import com.taltevio.hak.generated.params.GasStationsVendorsParams;
import com.taltevio.hak.generated.stores.GasStationsPoiMapService;
import com.taltevio.hak.generated.stores.GasStationsPoiListStore;
import com.taltevio.hak.generated.stores.GasStationsVendorsStore;
import com.taltevio.hak.models.FuelType;
import com.taltevio.hak.models.GasStationPoiItem;
import com.taltevio.hak.models.Vendor;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapOverlay;
import com.taltevio.hak.utils.MapUtils;
import com.taltevio.hak.utils.NetworkUtils;
import com.taltevio.hak.utils.EmptyLayout;

import hr.taltevio.data.core.Format;
import hr.taltevio.data.core.Store;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Fields such as mapView, preferences and multilingual, and helpers such as scaleMarker,
 * getDensityName and loadLastKnownLocation, are not declared here and come through HakMapActivity.
 */
public class GasStationsActivity extends HakMapActivity implements
		TabHost.OnTabChangeListener {

	/**
	 * Set in onCreate when a stored location exists; while false, loadFirstListPage shows the
	 * empty view instead of sending a request.
	 */
	boolean hasLocation; // indicates whether we can show the locate me button

	/*
	 * Other component references (views, api elements etc)
	 */
	private LocationTracker locationProvider;
	private MyLocationOverlay myLocationOverlay;

	private TabHost tabHost;

	/**
	 * Read from the "CHOSEN_FUEL_TYPE" preference; its id is sent as the fuel group id in every
	 * list and map request, and onCreate falls back to "ES95" when the stored id is empty.
	 */
	FuelType fuelType;
    /**
     * The name items is reused as a local array in loadHiddenVendors, where the local shadows this
     * field.
     */
    ArrayList<Vendor> items = new ArrayList<Vendor>();
	StationsAdapter stationsAdapter;
	EmptyLayout emptyLayout;
	ListView listView;
	ImageView locateMeButton;
	IconLoader imageLoader;
	RelativeLayout loadingLayout;
	private ImageView filterImage, settingsImage;
	private TextView titleTextView;
	/**
	 * getVisibleVendorIds reads vendorsStore whenever at least one vendor is hidden, so by then it
	 * must hold the loaded vendors.
	 */
	Store poiStore, vendorsStore, stationsStore;

	/**
	 * hiddenVendors holds category ids as strings, exactly as split from the preference, and
	 * getVisibleVendorIds compares them against each vendor id turned into a string; pendingIcons
	 * holds image paths for preloadVendorIcons.
	 */
	HashSet hiddenVendors = new HashSet(), pendingIcons = new HashSet();

	/*
	 * State of the activity
	 */
	private final String listTag = "list";

	private final String mapTag = "map";
	/**
	 * listLoaded gates the delayed map refresh in onTabChanged; needsReload, when true, stops that
	 * refresh and is reset to false in onActivityResult.
	 */
	boolean listLoaded = false;
	boolean needsReload = false;
	/**
	 * mapSized becomes true once updateMapBounds sees a map with positive width and height.
	 */
	boolean mapSized = false;
	boolean mapDrawn = false;

	/**
	 * Carries the preference flag from onActivityResult to onPostResume, which runs later and does
	 * the reload.
	 */
	private boolean filterChanged = false;
	/** Set while the map is dragged; the drag's end reloads the markers. */
	boolean hasPendingUpdate = false;

	/*
	 * State of list and map
	 */
	int pageNumber = 1;
	/**
	 * Both corners are replaced by updateMapBounds and sent as x1/y1 and x2/y2 of the map request.
	 */
	private Location bottomRightLocation = new Location("");
	private Location topLeftLocation = new Location("");
	Location currentLocation;
	/**
	 * The same list object is handed to StationsAdapter in onCreate, so clearing or changing it
	 * changes what the list shows once the adapter is notified.
	 */
	ArrayList<GasStationPoiItem> stations = new ArrayList<GasStationPoiItem>();
	/**
	 * Fed to MapOverlay and turned into one marker per station in updateMapOverlays.
	 */
	ArrayList<GasStationPoiItem> mapStations = new ArrayList<GasStationPoiItem>();
	ArrayList<GasStationPoiItem> visibleStations = new ArrayList<GasStationPoiItem>();
	boolean loadingMore = false;
	/**
	 * Set once pageNumber reaches 11, that is, right after page 10 is requested, so the list stops
	 * at ten pages of 20, 200 stations.
	 */
	boolean lastPageReached = false;
	protected boolean hideVendors = false;
	protected boolean initialized2 = false;

	/**
	 * Passed to LocationTracker.start in onCreate when no stored location exists.
	 */
	public LocationCallback locationCallback = new LocationUpdateHandler(this);

	// Sets up a tab button with the provided text.
	private View createTabIndicator(String tabTitle) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent; TabHost attaches the view when the tab is added.
		View newTab = inflater.inflate(R.layout.tabs_bg, null);
		TextView titleText = (TextView) newTab.findViewById(R.id.tabsText);
		titleText.setText(tabTitle);
		return newTab;
	}

	// Loads the first page of the list, or shows the empty view when there is
	// no location yet.
	static void loadFirstListPage(GasStationsActivity activity) {
		// Without a location nothing is requested; the spinner is hidden and the list falls back
		// to the empty layout.
		if (!activity.hasLocation) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.listView.setEmptyView(activity.emptyLayout);
		} else {
			// The vendor filter is only sent when hideVendors is set; otherwise catIds is empty
			// and every vendor is included.
			String visibleVendors = activity.hideVendors ? activity
					.getVisibleVendorIds() : "";
			GasStationsPoiListStore service = ServiceFactory
					.createRadiusService(activity);
			service.setUseCache(true);

			GasStationsPoiListParams args = new GasStationsPoiListParams();
			// The language comes from the stored choice, defaulting to "en" for multilingual
			// builds and "hr" otherwise.
			args.setLang(activity.preferences.getString(
					"CHOSEN_LANGUAGE_SYMBOL",
					activity.multilingual ? "en" : "hr"));
			args.setOutput("json");
			args.setToken(LanguageUtils
					.getToken(activity.multilingual));
			args.setDpi(activity.getDensityName());
			// The current page is requested and the counter moved past it: on the first call page
			// 1 is sent and pageNumber becomes 2; when page 10 is sent it becomes 11 and
			// lastPageReached is set.
			args.setPage(activity.pageNumber);
			args.setPageSize(20);
			args.setX("" + activity.currentLocation.getLongitude());
			args.setY("" + activity.currentLocation.getLatitude());
			args.setFuelGroupId(activity.fuelType.getFuelID());
			args.setCatIds(visibleVendors);

			service.setParams(args);
			activity.pageNumber++;
			if (activity.pageNumber >= 11) {
				activity.lastPageReached = true;
			}

			// The result arrives later in GasStationsPageLoadCallback; this method returns before
			// any station is known.
			service.loadAsync(new GasStationsPageLoadCallback(activity));
		}
	}

	// The vendors are known: the list can be asked for the visible ones.
	final void onVendorsLoaded() {
		loadFirstListPage(this);
	}

	// The first page is shown: the map may load now, and the page's vendor icons are fetched.
	final void onFirstPageLoaded() {
		// listLoaded must be true before switching to the map tab schedules the delayed refresh.
		markListLoaded(this);
		preloadVendorIcons(this);
	}

	// The adapter has been told of the change; nothing else shows the list.
	final void onStationsListUpdated() {
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * GeoPoint takes microdegrees, so degrees are multiplied by 1E6 and truncated toward zero,
	 * e.g. latitude 45.8151234 becomes 45815123; null while no location is known.
	 */
	final GeoPoint getCurrentPoint() {
		// no location to return
		if (currentLocation == null)
			return null;

		int currLat = (int) (this.currentLocation.getLatitude() * 1E06);
		int currLng = (int) (this.currentLocation.getLongitude() * 1E06);
		GeoPoint g = new GeoPoint(currLat, currLng);

		return g;
	}

	/**
	 * Builds a comma-separated list of vendor ids that are not hidden, each followed by a comma:
	 * vendors 1, 2 and 3 with "2" hidden give "1,3,". With nothing hidden it returns an empty
	 * string, which requests all vendors.
	 */
	final String getVisibleVendorIds() {
		/*
		 * Popis vendora koji nisu skriveni, odvojen zarezima; prazan ako
		 * nijedan vendor nije skriven
		 */

		MapUtils.log("_________DEV_________", "moj hideable sadrži:");
		for (String s : (HashSet<String>) hiddenVendors) {
			MapUtils.log("_________DEV_________", s);
		}

		// Returning early here also avoids touching vendorsStore when there is no filter.
		if (hiddenVendors.size() <= 0)
			return "";
		StringBuilder builder = new StringBuilder();

		for (Vendor v : (ArrayList<Vendor>) vendorsStore.getItems()) {
			MapUtils.log("_________DEV_________", "vendor " + v.toString());
			// Ids are compared as strings because hiddenVendors holds the raw pieces of the
			// preference value.
			if (!hiddenVendors.contains("" + v.getPoiCategoryId())) {
				builder.append(v.getPoiCategoryId()).append(",");
			}
		}

		return builder.toString();
	}

	/**
	 * Always returns true, so callers can use it inside a condition.
	 */
	static boolean markLastPageReached(GasStationsActivity activity) {
		activity.lastPageReached = true;
		return true;
	}

	/**
	 * Reads the colon-separated ids written by the filter screen and returns a new set of strings;
	 * a missing key gives an empty set.
	 */
	private HashSet loadHiddenVendors() {
		/*
		 * Učitati iz preferences set filtrablinih vendora od kojih bi se neki
		 * možda trebali skrivati na karti s obzirom na trenutne postavke
		 * korisnika
		 */

		if (!preferences
				.contains("VENDOR_HIDEABLE_CATEGORY_USER_SELECTION"))
			return new HashSet();

		HashSet set = new HashSet();
		String list = preferences.getString(
				"VENDOR_HIDEABLE_CATEGORY_USER_SELECTION",
				"");

		// Only a value holding ":" is split: "3:7:" gives {"3","7"} because split drops the
		// trailing empty piece, and "3:" gives {"3"}; a value without a colon, such as "3", yields
		// an empty set.
		if (list.contains(":")) {
			String[] items = list.split(":");
			for (String s : items) {
				set.add(s);
			}
		}

		return set;
	}

	/**
	 * Requests the stations inside the current map view; the answer is handled by
	 * GasStationsFirstLoadListener.
	 */
	final void loadMapPois() {
		/*
		 * zovem servis za prikaz na karti
		 */

		String visibleVendors = getVisibleVendorIds();

		/*
		 * Delay runnable execution
		 */
		Handler mHandler = new Handler();
		// EmptyRunnable is posted to run 500 ms later on the thread that calls this method.
		Runnable runnable = new EmptyRunnable(this);
		mHandler.postDelayed(runnable, 500L);

		GasStationsPoiMapService service = new GasStationsPoiMapService(
				Format.JSON, this);
		service.addProvider(
				"default",
				"https://www.autoclub.example/api/rest/2.0/bp/boundaries/");
		service.selectProvider("default");
		service.setParser(new GasStationItemAltParser());
		service.setUseCache(true);

		GasStationsPoiMapParams args = new GasStationsPoiMapParams();
		args.setToken(LanguageUtils.getToken(this.multilingual));
		args.setLang(preferences.getString(
				"CHOSEN_LANGUAGE_SYMBOL",
				multilingual ? "en" : "hr"));
		args.setCatIds(visibleVendors);
		// Unlike the list, the map request uses the default page and page size instead of page 1
		// and 20.
		args.setDefaultPageSize();
		args.setDpi(this.getDensityName());
		args.setDefaultPage();
		args.setOutput("json");
		// Must run before the corners are read below, or the request would use the previous view's
		// bounds.
		updateMapBounds();

		// X carries longitude and Y latitude, the same convention as the list request.
		args.setX1("" + topLeftLocation.getLongitude());
		args.setY1("" + topLeftLocation.getLatitude());
		args.setX2("" + bottomRightLocation.getLongitude());
		args.setY2("" + bottomRightLocation.getLatitude());
		args.setFuelGroupId(fuelType.getFuelID());

		service.setParams(args);
		service.loadAsync(new GasStationsFirstLoadListener(this));
	}

	/**
	 * Always returns true, so callers can use it inside a condition.
	 */
	static boolean markListLoaded(GasStationsActivity activity) {
		activity.listLoaded = true;
		return true;
	}

	// Starts loading the icons of the pending vendors.
	static void preloadVendorIcons(GasStationsActivity activity) {
		// Each path gets a fresh ImageView that is never added to a layout; updateMapOverlays
		// later asks the same loader for these paths through getDrawable.
		for (String path : (HashSet<String>) activity.pendingIcons) {
			ImageView view = new ImageView(activity);
			activity.imageLoader.displayImage(path, view);
		}
	}

	/**
	 * Same microdegree conversion as getCurrentPoint, for a given activity; null when no location
	 * is known.
	 */
	static GeoPoint currentGeoPoint(GasStationsActivity activity) {
		GeoPoint point;
		if (activity.currentLocation != null) {
			int currLat = (int) (activity.currentLocation.getLatitude() * 1E06);
			int currLng = (int) (activity.currentLocation.getLongitude() * 1E06);
			point = new GeoPoint(currLat, currLng);
		} else {
			point = null;
		}
		return point;
	}

	/**
	 * Converts the map's corner pixels to coordinates: pixel (0,0) for the top left and (width-1,
	 * height-1) for the bottom right, each divided by 1E6, so latitudeE6 45815000 becomes 45.815.
	 */
	public final void updateMapBounds() {
		Projection projection = mapView.getProjection();
		GeoPoint topLeftPoint = projection.fromPixels(0, 0);

		int width = mapView.getWidth();
		int height = mapView.getHeight();

		// Before layout the size is zero and mapSized stays false; the corners are still computed,
		// from pixel (-1,-1) for the bottom right.
		if (width > 0 && height > 0) {
			mapSized = true;
		}

		GeoPoint bottomRightPoint = projection.fromPixels(
				mapView.getWidth() - 1, mapView.getHeight() - 1);

		double latitude = topLeftPoint.getLatitudeE6() / 1E6;
		// Fresh Location objects replace the old ones, so a Location obtained earlier from these
		// fields is not changed by this call.
		topLeftLocation = new Location("");
		topLeftLocation.setLatitude(latitude);

		double longitude = topLeftPoint.getLongitudeE6() / 1E6;
		topLeftLocation.setLongitude(longitude);

		bottomRightLocation = new Location("");
		latitude = bottomRightPoint.getLatitudeE6() / 1E6;
		bottomRightLocation.setLatitude(latitude);

		longitude = bottomRightPoint.getLongitudeE6() / 1E6;
		bottomRightLocation.setLongitude(longitude);
	}

	/**
	 * Requests the next page of 20 stations, or, once the tenth page was requested, drops the last
	 * list row and hides the spinner.
	 */
	public final void loadNextPage() {
		/*
		 * Učitamo sljedećih 20 poi-a
		 */

		boolean shouldRemoveSpinner = (stations.size() % 20 == 1 && stations
				.get(stations.size() - 1)
				.getName()
				.equalsIgnoreCase(
						getString(R.string.nearby_next_twenty_locations))) ? true
				: false;

		if (shouldRemoveSpinner) {
			stationsAdapter.notifyDataSetChanged();
		}

		// The last row is removed without a check, so this branch expects the list to be
		// non-empty.
		if (lastPageReached) {
			stations.remove(stations.size() - 1);
			stationsAdapter.notifyDataSetChanged();
			loadingLayout.setVisibility(View.GONE);
		} else {
			GasStationsPoiListStore radiusService = ServiceFactory
					.createRadiusService(this);
			radiusService.setUseCache(true);

			GasStationsPoiListParams args = new GasStationsPoiListParams();
			args.setOutput("json");
			args.setLang(preferences.getString(
					"CHOSEN_LANGUAGE_SYMBOL",
					multilingual ? "en" : "hr"));
			args.setToken(LanguageUtils.getToken(this.multilingual));
			args.setPage(pageNumber);
			args.setDpi(getDensityName());
			args.setPageSize(20);
			args.setX("" + currentLocation.getLongitude());
			args.setY("" + currentLocation.getLatitude());
			args.setFuelGroupId(fuelType.getFuelID());
			// Here the vendor filter is always sent, unlike loadFirstListPage, which sends it only
			// when hideVendors is set.
			args.setCatIds(getVisibleVendorIds());

			radiusService.setParams(args);
			// Same page counting as loadFirstListPage: the page is sent, then the counter
			// advanced, and reaching 11 marks the last page.
			pageNumber++;
			if (pageNumber >= 11) {
				lastPageReached = true;
			}

			radiusService.loadAsync(new GasStationsMorePageCallback(this));
		}
	}

	/**
	 * Rebuilds every overlay from mapStations: the old ones are cleared, the my-location overlay
	 * is added back first, and one MapOverlay carries a marker per station.
	 */
	protected final void updateMapOverlays() {
		// The price is printed with two decimals, e.g. 11.2 shows as "11.20" and the label reads
		// "name - 11.20 kn".
		DecimalFormat df = new DecimalFormat("##.00");

		mapView.getOverlays().clear();
		mapView.getOverlays().add(myLocationOverlay);

		Drawable markerDrawable = this.getResources().getDrawable(
				R.drawable.poi_blank);
		// The blank marker is only the overlay's default; each item below gets its own marker from
		// the vendor image.
		markerDrawable = scaleMarker(markerDrawable);

		MapOverlay mapOverlay = new MapOverlay(markerDrawable);

		mapOverlay.setContext(this);
		mapOverlay.enableTaps();
		mapOverlay.setMapView(this.mapView);
		mapOverlay.setGasStations(mapStations);

		Iterator<GasStationPoiItem> iter = mapStations.iterator();
		GasStationPoiItem item = null;

		while (iter.hasNext()) {
			item = iter.next();
			OverlayItem overlayItem = new OverlayItem(item.getGeoPoint(),
					item.getDisplayText() + " - "
							+ df.format(item.getMprice()) + " kn",
					item.getIdAsString());

			Drawable drawable = imageLoader
					.getDrawable(item.getImagePath());
			drawable = scaleMarker(drawable);
			overlayItem.setMarker(drawable);

			mapOverlay.addItem(overlayItem);

		}

		mapView.getOverlays().add(mapOverlay);
		mapView.invalidate();

		mapView.setBuiltInZoomControls(false);

		// povuci loading layout jer smo napunili mapurecu
		if (tabHost.getCurrentTab() == 1)
			loadingLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (!NetworkUtils.isNetworkAvailable(this))
			showToast(getString(R.string.gen_no_internet_data));
		else {
			MapUtils.log("_________DEV_________", "ušao u onactresult");
			// The filter screen writes this flag. The reload itself happens in onPostResume, which
			// runs after this, and the flag is cleared there.
			filterChanged = preferences.getBoolean("somethingChangedInFilter",
					false);

			// The fuel type and hidden vendors are re-read here, so the request built in
			// onPostResume uses the new choices.
			if (filterChanged) {
				loadingLayout.setVisibility(View.VISIBLE);
				this.fuelType = FuelType
						.fromStorageString(
								preferences.getString(
										"CHOSEN_FUEL_TYPE",
										""),
								this);

				this.hiddenVendors = loadHiddenVendors();
				needsReload = false;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		locateMeButton = (ImageView) findViewById(R.id.locate_me);
		this.setGpsButton(locateMeButton);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		mapView = (MapView) findViewById(R.id.hak_map_view_act_nearby_all);
		settingsImage = (ImageView) findViewById(R.id.mapSettingsImage);
		settingsImage.setVisibility(View.GONE);

		filterImage = (ImageView) findViewById(R.id.filter_image_button);
		filterImage.setVisibility(View.VISIBLE);

		this.hiddenVendors = loadHiddenVendors();
		this.fuelType = FuelType.fromStorageString(preferences.getString(
				"CHOSEN_FUEL_TYPE", ""), this);

		/*
		 * If the fuel type id isn't known, set it to ES95
		 */
		if (fuelType.getFuelID().equalsIgnoreCase(""))
			fuelType.setFuelID("ES95");

		// A stored location makes the list loadable at once; otherwise a LocationTracker is
		// started and hasLocation stays false.
		currentLocation = loadLastKnownLocation(preferences);
		if (currentLocation == null) {
			locationProvider = new LocationTracker();
			locationProvider.init();

			locationProvider.start(this, locationCallback);
		} else {
			hasLocation = true;
		}

		imageLoader = IconLoader.getInstance(this
				.getApplicationContext());
		
		// The overlay is kept in a field because updateMapOverlays re-adds it after clearing the
		// map's overlays.
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		myLocationOverlay.enableMyLocation();
		myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay
				.getLastFix()));

		/*
		 * List of poi items & related stuff
		 */
		listView = (ListView) findViewById(R.id.nearby_listview);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty);
		// The adapter wraps the stations list itself, see that field.
		stationsAdapter = new StationsAdapter(this, stations);		
		stationsAdapter.setImageLoader(IconLoader.getInstance(this.getApplicationContext()));
		listView.setAdapter(stationsAdapter);

		titleTextView = (TextView) findViewById(R.id.title_textview);
		titleTextView.setText(getResources().getString(
				R.string.gas_stations_closest));

		ImageButton logo = (ImageButton) findViewById(R.id.logo);
		logo.setOnClickListener(new GasStationsHomeClickListener(this));

		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup();
		tabHost.setOnTabChangedListener(this);

		RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.list_with_empty);
		RelativeLayout mapSettingsLayout = (RelativeLayout) findViewById(R.id.mapSettingsLayoutNearby);

		TabHost.TabSpec tab1 = tabHost
				.newTabSpec(listTag)
				.setIndicator(
						createTabIndicator(this.getString(R.string.gen_list)))
				.setContent(new GasStationsListTabFactory(this, contentLayout));
		tabHost.addTab(tab1);

		TabHost.TabSpec tab2 = tabHost
				.newTabSpec(mapTag)
				.setIndicator(createTabIndicator(this.getString(R.string.gen_map)))
				.setContent(new GasStationsMapTabFactory(this, mapSettingsLayout));
		tabHost.addTab(tab2);

		// Selecting the map tab once makes TabHost build its content and calls onTabChanged for
		// it; selecting the list again leaves the list showing.
		tabHost.setCurrentTab(1);
		tabHost.setCurrentTab(0);

		listView.setOnItemClickListener(new GasStationPoiClickListener(this));

		listView.setOnScrollListener(new GasStationsScrollListener(this));
		locateMeButton.setOnClickListener(new GasStationsMapClickListener(this));
		mapView.setOnTouchListener(new GasStationsTouchListener(this));
		filterImage.setOnClickListener(new GasStationsFilterOpener(this));

		// The spinner stays up until a list or map result hides it.
		loadingLayout.setVisibility(View.VISIBLE);

		// fetch list of vendors
		
		GasStationsVendorsStore service = ServiceFactory
				.createVendorsService(this);
		GasStationsVendorsParams args = new GasStationsVendorsParams();
		args.setOutput("json");
		args.setLang(preferences.getString(
				"CHOSEN_LANGUAGE_SYMBOL",
				multilingual ? "en" : "hr"));
		args.setToken(LanguageUtils.getToken(this.multilingual));

		service.setParams(args);
		service.setUseCache(true);

		// VendorLoadCallback receives the vendors; onVendorsLoaded is what requests the first list
		// page.
		service.loadAsync(new VendorLoadCallback(this));

		mapView.getOverlays().add(myLocationOverlay);

		mapView.invalidate();
		// Zoom 15 is set every time; the map is centred only when a stored location exists.
		mapView.getController().setZoom(15);

		GeoPoint center = this.getCurrentPoint();
		if (center != null) {
			mapView.getController().animateTo(center);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		super.onLocationChanged(location);
		if (location != null)
			currentLocation = location;
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (locationProvider != null) {
			locationProvider.stop();
		}
		myLocationOverlay.disableMyLocation();
	}

	// After onActivityResult, which reads the filter's changes (onRestart runs before it).
	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (!NetworkUtils.isNetworkAvailable(this))
			showToast(getString(R.string.gen_no_internet_data));
		else {
			// The paging state goes back to the start: page 1, lastPageReached cleared, and all
			// lists emptied, including the adapter's.
			if (filterChanged) {
				stationsAdapter.clear();				
				loadingLayout.setVisibility(View.VISIBLE);
				pageNumber = 1;
				lastPageReached = false;
				stationsAdapter.clear();
				visibleStations.clear();
				stations.clear();
				// Without a location only the empty view is shown, but the map request below is
				// still sent.
				if (currentLocation == null) {
					listView.setEmptyView(emptyLayout);
					loadingLayout.setVisibility(View.GONE);
				} else {
					GasStationsPoiListStore service = ServiceFactory
							.createRadiusService(this);
					service.setUseCache(true);

					GasStationsPoiListParams args = new GasStationsPoiListParams();
					args.setLang(preferences.getString(
							"CHOSEN_LANGUAGE_SYMBOL",
							multilingual ? "en" : "hr"));
					args.setOutput("json");
					args.setToken(LanguageUtils
							.getToken(this.multilingual));
					// pageNumber is 1 here, so this asks for the first page and leaves the counter
					// at 2.
					args.setPage(pageNumber);
					args.setPageSize(20);
					args.setX("" + currentLocation.getLongitude());
					args.setY("" + currentLocation.getLatitude());
					args.setFuelGroupId(fuelType.getFuelID());
					args.setCatIds(getVisibleVendorIds());

					service.setParams(args);
					pageNumber++;
					if (pageNumber >= 11) {
						lastPageReached = true;
					}

					service.loadAsync(new GasStationsListLoadCallback(this));
				}

				// The map is reloaded whether or not a list request was sent.
				loadMapPois();
				// The flag is cleared with a synchronous commit, so a later resume does not reload
				// again until the filter screen sets it.
				SharedPreferences.Editor edit = preferences.edit();
				edit.putBoolean("somethingChangedInFilter", false);
				edit.commit();
				filterChanged = false;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLocationOverlay.enableMyLocation();
		myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay
				.getLastFix()));
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabId.equalsIgnoreCase(listTag)) {
			// nothing to do when switching to the list
		}

		else if (tabId.equalsIgnoreCase(mapTag)) {

			// The locate-me button appears only when a location was known in onCreate.
			if (hasLocation) {
				locateMeButton.setVisibility(View.VISIBLE);
			}

			if (needsReload)
				loadingLayout.setVisibility(View.GONE);

			// The refresh is posted 100 ms later and only after the first list page has loaded and
			// no reload is pending.
			if (listLoaded && !needsReload) {
				Handler mHandler = new Handler();
				Runnable runnable = new PendingRefreshRunnable(this, mHandler);
				mHandler.postDelayed(runnable, 100L);
			}

			// The spinner is hidden on every switch to the map, whatever branch ran above.
			loadingLayout.setVisibility(View.GONE);
		}
	}
}
