/*
 * Shows points of interest around the user for one category, in a list tab and a map tab. The
 * location comes from a stored last known location or, failing that, from a LocationTracker fix.
 * Once a location is set, requestPage fetches pages of POIs near it, and loadNextPage advances the
 * page number up to 10. For the map, updateMapBounds reads the visible area, loadMapPois queries
 * POIs inside it and showMapPois rebuilds the overlays. The mapDataReady and mapOverlaysReady
 * flags, set by the static mark helpers, decide in onTabChanged whether the loading layout shows;
 * the static helpers take the activity as an argument and work on its package-private fields.
 */
package com.taltevio.hak;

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
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.google.android.maps.Projection;
import com.taltevio.cti.R;
import com.taltevio.hak.adapters.NearbyPoiAdapter;
import com.taltevio.hak.generated.ServiceFactory;
import com.taltevio.hak.generated.params.NearbyPoiListParams;
import com.taltevio.hak.generated.params.NearbyPoiMapParams;
import com.taltevio.hak.generated.stores.NearbyPoiListStore;
import com.taltevio.hak.generated.stores.NearbyPoiMapStore;
import com.taltevio.hak.imageloader.IconLoader;
import com.taltevio.hak.models.PoiCategory;
import com.taltevio.hak.models.PoiItem;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.PoiItemizedOverlay;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

public class NearbyCategoryActivity extends HakMapActivity
		implements OnTabChangeListener
{

	ArrayList						pois;	/* POIs drawn on the map */
	/**
	 * Rows behind the list tab; onCreate hands this same list to NearbyPoiAdapter.
	 */
	ArrayList						listItems;
	NearbyPoiAdapter				poiAdapter;
	Store							poiStore;
	Store							categoryStore;
	ListView						listView;
	EmptyLayout						emptyLayout;
	RelativeLayout					loadingLayout;
	/**
	 * Set once loadNextPage moves pageNumber to 10; after that, loadNextPage only hides the
	 * loading layout and requests nothing.
	 */
	boolean							pagingExhausted	= false;
	/**
	 * URLs that preloadIcons passes one by one to imageLoader.
	 */
	ArrayList						imageUrls;

	/**
	 * Tags compared case-insensitively in onTabChanged to tell the list tab from the map tab.
	 */
	private final String			tabListTag		= "list";
	private final String			tabMapTag		= "map";

	PoiCategory						category;

	private TabHost					tabHost;
	public LocationCallback			locationListener;
	private LocationTracker			locationFinder;

	private ImageView				mapSettingsButton;

	ImageView						locateButton;
	private ImageView				filterButton;

	Location						currentLocation;
	/**
	 * True from onCreate when a stored location exists; while it is false, onResume restarts the
	 * tracker, and only when it is true does the map tab show the locate button.
	 */
	boolean							locationKnown		= false;
	boolean							locationRequested	= false;

	boolean							mapDataReady		= false;
	boolean							mapOverlaysReady	= false;

	MyLocationOverlay				myLocationOverlay;

	/**
	 * Corners of the visible map in degrees, rebuilt by updateMapBounds before each map query.
	 */
	Location						topLeftLocation		= new Location("");
	Location						bottomRightLocation	= new Location("");
	/**
	 * Set true the first time the map has a positive width and height; no code here sets it back
	 * to false.
	 */
	boolean							hasMapSize			= false;

	private int						pageNumber			= 1;
	private TextView				titleView;

	boolean							isAllCategories		= false;
	boolean							reloadOnResume		= false;

	/**
	 * Sent as the map query's category filter when the chosen category has children; it stays null
	 * if the intent extras lack this key.
	 */
	String							childCategoryIds	= "";
	IconLoader						imageLoader;

	/**
	 * Repeats the field initializers' values; the only new work is creating locationListener bound
	 * to this activity.
	 */
	public NearbyCategoryActivity(){
		super();

		this.pois = new ArrayList();
		this.listItems = new ArrayList();
		this.pagingExhausted = false;

		this.imageUrls = new ArrayList();

		this.locationKnown = false;
		this.locationRequested = false;

		this.mapDataReady = false;
		this.mapOverlaysReady = false;

		this.topLeftLocation = new Location("");
		this.bottomRightLocation = new Location("");
		this.hasMapSize = false;

		this.pageNumber = 1;

		this.isAllCategories = false;
		this.reloadOnResume = false;

		this.childCategoryIds = "";

		this.locationListener = new NearbyCategoryLocationListener(this);
	}

	private void bindLogoClick() {
		ImageButton backButton = (ImageButton) findViewById(R.id.logo);
		backButton.setOnClickListener(new NearbyCategoryHomeClickListener(this));

	}// end bindLogoClick

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby);

		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);

		Bundle extras = getIntent().getExtras();

		this.titleView = (TextView) findViewById(R.id.title_textview);
		this.titleView.setText(R.string.nearby_interest_pois);

		if (extras != null) {
			// Whenever extras exist, the category parcelable must be among them, because its name
			// is read on the next line.
			this.category = (PoiCategory) extras.getParcelable("EXTRAS_NEARBY_CATEGORY");
			this.titleView.setText(this.category.getPoiCategoryName());

			// A category counts as "all categories" when its display name matches the localized
			// label, ignoring case.
			this.isAllCategories = this.category.getPoiCategoryName().equalsIgnoreCase(getString(R.string.partners_all_categories))
					? true
					: false;

			this.childCategoryIds = extras.getString("EXTRAS_NEARBY_CATEGORY_CHILDREN");
		}

		this.imageLoader = IconLoader.getInstance(getApplicationContext());

		bindLogoClick();

		this.locateButton = (ImageView) findViewById(R.id.locate_me);
		setGpsButton(locateButton);

		this.loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

		this.mapView = (MapView) findViewById(R.id.hak_map_view_act_nearby_all);

		this.mapSettingsButton = (ImageView) findViewById(R.id.mapSettingsImage);
		this.mapSettingsButton.setVisibility(View.GONE);

		this.filterButton = (ImageView) findViewById(R.id.filter_image_button);
		this.filterButton.setVisibility(View.GONE);

		this.currentLocation = loadLastKnownLocation(this.preferences);

		// The tracker exists only in this branch, which is why onPause and onResume check it for
		// null.
		if (this.currentLocation == null) {
			/* No last known location, request a fresh one */
			this.locationFinder = new LocationTracker();
			this.locationFinder.init();
			this.locationFinder.start(this, this.locationListener);

		}
		else {
			/* A last known location exists */
			this.locationKnown = true;

		}

		this.imageLoader = IconLoader.getInstance(getApplicationContext());

		this.myLocationOverlay = new MyLocationOverlay(this, this.mapView);
		this.myLocationOverlay.enableMyLocation();
		// getLastFix is read now, while the overlay is being set up, not when the first fix later
		// arrives.
		this.myLocationOverlay.runOnFirstFix(createLocationTask(this.myLocationOverlay.getLastFix()));

		this.listView = (ListView) findViewById(R.id.nearby_listview);
		this.emptyLayout = (EmptyLayout) findViewById(R.id.empty);
		this.poiAdapter = new NearbyPoiAdapter(this, this.listItems);
		this.poiAdapter.setImageLoader(IconLoader.getInstance(getApplicationContext()));
		this.listView.setAdapter(this.poiAdapter);

		bindLogoClick();

		this.tabHost = (TabHost) findViewById(R.id.tabhost);
		this.tabHost.setup();
		this.tabHost.setOnTabChangedListener(this);

		RelativeLayout listLayout = (RelativeLayout) findViewById(R.id.list_with_empty);
		RelativeLayout mapSettingsLayout = (RelativeLayout) findViewById(R.id.mapSettingsLayoutNearby);

		tabHost.addTab(tabHost.newTabSpec(this.tabListTag).setIndicator(createTabIndicator(getString(R.string.gen_list)))
				.setContent(new NearbyCategoryTabFactory(this, listLayout)));
		tabHost.addTab(tabHost.newTabSpec(this.tabMapTag).setIndicator(createTabIndicator(getString(R.string.gen_map)))
				.setContent(new NearbyCategoryAltTabFactory(this, mapSettingsLayout)));

		// Switching to the map tab and back lets the map tab's content and its onTabChanged branch
		// run once before the list opens.
		tabHost.setCurrentTab(1);
		tabHost.setCurrentTab(0);

		this.locateButton.setOnClickListener(new NearbyCategoryCenterClickListener(this));

		this.mapView.setOnTouchListener(new NearbyCategoryTouchListener(this));
		this.listView.setOnItemClickListener(new NearbyCategoryItemClickListener(this));
		this.listView.setOnScrollListener(new NearbyCategoryScrollListener(this));

		// Without a location there is nothing to query yet, so the spinner is hidden and the empty
		// view shows until a fix comes in.
		if (this.currentLocation == null) {
			this.loadingLayout.setVisibility(View.GONE);
			this.listView.setEmptyView(emptyLayout);
		}
		else {
			loadFirstPage();
		}// end if-else

		this.mapView.getOverlays().add(this.myLocationOverlay);
		this.mapView.invalidate();
		this.mapView.getController().setZoom(15);
		GeoPoint geoPoint = this.currentGeoPoint();
		// The map is centred only when a location is known; otherwise it keeps its default
		// position at zoom 15.
		if (geoPoint != null) this.mapView.getController().animateTo(geoPoint);

	}// end onCreate

	/**
	 * Requests the first page around currentLocation: from onCreate with a stored location, else
	 * on the first fix (NearbyCategoryLocationListener).
	 */
	final void loadFirstPage() {
		requestPage(new NearbyCategoryStoreCallback(this));
	}

	/**
	 * Maps pixel (0,0) and (width-1, height-1) through the projection to the top-left and
	 * bottom-right corners, then turns E6 integers into degrees, e.g. 45815000 / 1E6 = 45.815.
	 * When the map is not laid out yet, the width and height are 0, hasMapSize stays unchanged and
	 * the second corner comes from pixel (-1,-1).
	 */
	final void updateMapBounds() {
		Projection projection = this.mapView.getProjection();
		GeoPoint topLeft = projection.fromPixels(0, 0);
		int screenWidth = this.mapView.getWidth();
		int screenHeight = this.mapView.getHeight();
		if (screenWidth > 0 && screenHeight > 0) {
			this.hasMapSize = true;
		}
		GeoPoint bottomRight = projection.fromPixels(this.mapView.getWidth() - 1, this.mapView.getHeight() - 1);

		double latitude_1 = (double) topLeft.getLatitudeE6() / 1E6;
		this.topLeftLocation = new Location("");
		this.topLeftLocation.setLatitude(latitude_1);
		double longitude_1 = (double) topLeft.getLongitudeE6() / 1E6;
		this.topLeftLocation.setLongitude(longitude_1);

		this.bottomRightLocation = new Location("");
		double latitude_2 = (double) bottomRight.getLatitudeE6() / 1E6;
		this.bottomRightLocation.setLatitude(latitude_2);
		double longitude_2 = (double) bottomRight.getLongitudeE6() / 1E6;
		this.bottomRightLocation.setLongitude(longitude_2);

	}// end updateMapBounds

	/**
	 * Degrees times 1E6 are truncated to int, e.g. 45.8150007 becomes 45815000; returns null when
	 * no location is set.
	 */
	final GeoPoint currentGeoPoint() {
		if (this.currentLocation == null) return null;
		return (new GeoPoint((int) (this.currentLocation.getLatitude() * 1E6),
				(int) (this.currentLocation.getLongitude() * 1E6)));
	}

	/**
	 * Each URL gets a new ImageView that is never added to a layout.
	 */
	static void preloadIcons(NearbyCategoryActivity activity) {
		for (String url : (ArrayList<String>) activity.imageUrls) {
			ImageView view = new ImageView(activity);
			activity.imageLoader.displayImage(url, view);
		}
	}

	/**
	 * Returns true on every call.
	 */
	static boolean markMapDataReady(NearbyCategoryActivity activity) {
		activity.mapDataReady = true;
		return true;
	}

	/**
	 * Examples of the filter: "all categories" gives an empty string, a category with children
	 * sends childCategoryIds, and a childless category with id 12 sends "12".
	 */
	static void loadMapPois(NearbyCategoryActivity activity) {
		/* All categories: no filter; a category with children: the children ids; otherwise its own id */
		String categories = !activity.isAllCategories
				? activity.category.getChildrenCount() > 0 ? activity.childCategoryIds : "" + activity.category.getPoiCategoryID()
				: "";
		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one; the empty-state runnable fires 500 ms later.
		new Handler().postDelayed(new NearbyCategoryEmptyRunnable(activity), 500L);
		NearbyPoiMapStore service = ServiceFactory.createPoiMapService(activity);
		service.setUseCache(true);
		NearbyPoiMapParams getMapPoisParams = new NearbyPoiMapParams();
		getMapPoisParams.setOutput("json");
		getMapPoisParams.setDpi(activity.getDensityName());
		// Uses the chosen language symbol from preferences, defaulting to "en" when multilingual
		// and "hr" otherwise.
		getMapPoisParams.setLang(activity.preferences.getString("CHOSEN_LANGUAGE_SYMBOL", activity.multilingual ? "en" : "hr"));
		getMapPoisParams.setToken(LanguageUtils.getToken(activity.multilingual));
		getMapPoisParams.setCatids(categories);
		getMapPoisParams.setTop("60");
		// Bounds are refreshed right before use, so the query matches what the map shows now; X
		// carries longitude and Y latitude.
		activity.updateMapBounds();
		getMapPoisParams.setX1("" + activity.topLeftLocation.getLongitude());
		getMapPoisParams.setY1("" + activity.topLeftLocation.getLatitude());
		getMapPoisParams.setX2("" + activity.bottomRightLocation.getLongitude());
		getMapPoisParams.setY2("" + activity.bottomRightLocation.getLatitude());
		service.setParams(getMapPoisParams);
		service.loadAsync(new NearbyCategoryMapCallback(activity));
	}

	static boolean markMapOverlaysReady(NearbyCategoryActivity activity) {
		activity.mapOverlaysReady = true;
		return true;
	}

	/**
	 * Clearing every overlay would also remove the user's location marker, so it is added back
	 * first. Each POI gets its own marker from imageLoader.getDrawable, scaled like the blank
	 * default marker.
	 */
	static void showMapPois(NearbyCategoryActivity activity) {
		activity.mapView.getOverlays().clear();
		activity.mapView.getOverlays().add(activity.myLocationOverlay);
		PoiItemizedOverlay poiOverlay = new PoiItemizedOverlay(activity.scaleMarker(activity.getResources()
				.getDrawable(R.drawable.poi_blank)));
		poiOverlay.setContext(activity);
		poiOverlay.initialize();
		poiOverlay.setMapView(activity.mapView);
		poiOverlay.setPoiItems(activity.pois);
		for (PoiItem poi : (ArrayList<PoiItem>) activity.pois) {
			OverlayItem overlayItem = new OverlayItem(poi.getGeoPoint(), poi.getName(), poi.getDisplayText());
			String iconUrl = poi.getImagePath();
			overlayItem.setMarker(activity.scaleMarker(activity.imageLoader.getDrawable(iconUrl)));
			poiOverlay.addItem(overlayItem);
		}
		activity.mapView.getOverlays().add(poiOverlay);
		activity.mapView.invalidate();
		activity.mapView.setBuiltInZoomControls(false);
		activity.loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * Same E6 conversion as currentGeoPoint, reachable without an instance method call.
	 */
	static GeoPoint geoPointOf(NearbyCategoryActivity activity) {
		GeoPoint geoPoint;
		if (activity.currentLocation != null) {
			int latitudeE6 = (int) (activity.currentLocation.getLatitude() * 1E6);
			int longitudeE6 = (int) (activity.currentLocation.getLongitude() * 1E6);
			geoPoint = new GeoPoint(latitudeE6, longitudeE6);
		} else {
			geoPoint = null;
		}
		return geoPoint;
	}

	/**
	 * The page number grows before the request. Trace: at 9 it becomes 10, the activity is marked
	 * exhausted and page 10 is still requested; the next call only hides the loading layout.
	 */
	public final void loadNextPage() {
		if (this.pagingExhausted) {
			this.loadingLayout.setVisibility(View.GONE);
			return;
		}// end if
		else {
			this.pageNumber++;
			if (this.pageNumber >= 10) {
				this.pagingExhausted = true;
			}
		}// end if-else

		requestPage(new NearbyCategoryDataCallback(this));
	}// end loadNextPage

	/**
	 * Requests page pageNumber around currentLocation; the callback takes the answer (the first
	 * page, or one more).
	 */
	private void requestPage(LoadListener callback) {
		NearbyPoiListStore service = ServiceFactory.createPoiRadiusService(this);
		service.setUseCache(true);

		NearbyPoiListParams getNearbyPoisParams = new NearbyPoiListParams();
		getNearbyPoisParams.setToken(LanguageUtils.getToken(multilingual));
		getNearbyPoisParams.setDpi(getDensityName());
		getNearbyPoisParams.setLang(
				this.preferences.getString("CHOSEN_LANGUAGE_SYMBOL",
						multilingual
								? "en"
								: "hr"));
		getNearbyPoisParams.setOutput("json");
		// Unlike the map query, the list sends only the category's own id and ignores
		// childCategoryIds; for "all categories" it sends an empty string.
		getNearbyPoisParams.setCatid(!this.category.getPoiCategoryName()
				.equalsIgnoreCase(getString(R.string.partners_all_categories))
								? "" + this.category.getPoiCategoryID()
								: "");
		getNearbyPoisParams.setPage(pageNumber);
		// setDefaultPageSize runs before the coordinates are set so that it cannot overwrite
		// them.
		getNearbyPoisParams.setDefaultPageSize();
		// Assumes currentLocation is set: a stored location, the first fix, or scrolling a list
		// that was loaded from a location.
		getNearbyPoisParams.setX("" + this.currentLocation.getLongitude());
		getNearbyPoisParams.setY("" + this.currentLocation.getLatitude());

		service.setParams(getNearbyPoisParams);
		service.loadAsync(callback);
	}

	@Override
	public void onLocationChanged(Location location) {
		super.onLocationChanged(location);

		// A null fix keeps the previous location; a new one does not trigger a reload.
		if (location != null) this.currentLocation = location;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The tracker is stopped only if onCreate created one.
		if (this.locationFinder != null) this.locationFinder.stop();
		this.myLocationOverlay.disableMyLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The tracker restarts only while no location is known; the first-fix task is registered
		// again on each resume.
		if (this.locationFinder != null && !this.locationKnown) this.locationFinder.start(this, this.locationListener);
		this.myLocationOverlay.enableMyLocation();
		this.myLocationOverlay.runOnFirstFix(createLocationTask(this.myLocationOverlay.getLastFix()));
	}

	private View createTabIndicator(String labelText) {
		final View retView;
		// Inflated without a parent because the tab host attaches the indicator itself.
		retView = LayoutInflater.from(this).inflate(R.layout.tabs_bg, null);
		TextView retTextView = (TextView) retView.findViewById(R.id.tabsText);
		retTextView.setText(labelText);
		return retView;
	}

	@Override
	public void onTabChanged(final String tag) {
		// Switching to the list tab needs no work.
		if (tag.equalsIgnoreCase(this.tabListTag)) {

		}// end if

		else if (tag.equalsIgnoreCase(this.tabMapTag)) {
			if (this.locationKnown) this.locateButton.setVisibility(View.VISIBLE);
			// With data ready the spinner shows, and with overlays ready it hides. If data is
			// ready but overlays are not, the spinner stays visible and a task is posted 100 ms
			// later; if neither is ready, nothing changes.
			if (this.mapDataReady) {
				this.loadingLayout.setVisibility(View.VISIBLE);
			}
			if (this.mapOverlaysReady) {
				this.loadingLayout.setVisibility(View.GONE);
			}
			if (this.mapDataReady && !this.mapOverlaysReady) {
				Handler timeoutHandler = new Handler();
				Runnable updateTask = new NearbyCategoryDelayedRunnable(this, timeoutHandler);
				timeoutHandler.postDelayed(updateTask, 100);
			}
		}

	}// end onTabChanged(String tag)

}// end NearbyCategoryActivity
