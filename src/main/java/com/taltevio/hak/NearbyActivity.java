/*
 * Shows points of interest near the user in two tabs, a category list and a map, using stored
 * preferences, location fixes and asynchronous store loads. onCreate restores the hidden category
 * ids and last known location from preferences, builds both tabs, wires the listeners and starts
 * loading the POI categories. The static helpers take the activity and work on its package-visible
 * state: the flags dataLoaded and mapDataReady, the lists poiCategories, poiItems and imageUrls,
 * and the map bounds. loadMapPois builds a bounded map request from the visible categories and the
 * viewport, and showPoisOnMap rebuilds the overlays from poiItems using icons warmed by
 * preloadIcons. onTabChanged and onActivityResult read and reset these flags to show the loading
 * layout, poll for map data or schedule a reload.
 */
package com.taltevio.hak;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.google.android.maps.Projection;
import com.taltevio.cti.R;
import com.taltevio.hak.adapters.NearbyListAdapter;
import com.taltevio.hak.imageloader.IconLoader;
import com.taltevio.hak.generated.ServiceFactory;
import com.taltevio.hak.generated.params.NearbyParams;
import com.taltevio.hak.generated.params.NearbyPoiMapParams;
import com.taltevio.hak.generated.stores.NearbyPoiMapStore;
import com.taltevio.hak.generated.stores.PoiCategoriesStore;
import com.taltevio.hak.models.PoiCategory;
import com.taltevio.hak.models.PoiItem;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapUtils;
import com.taltevio.hak.utils.NetworkUtils;
import com.taltevio.hak.utils.PoiItemizedOverlay;

import hr.taltevio.data.core.Store;

import java.util.ArrayList;
import java.util.HashSet;

public class NearbyActivity extends HakMapActivity implements OnTabChangeListener
{
	private TabHost tabHost;
    private final String listTag = "list";
    private final String mapTag = "map";
    
    MyLocationOverlay myLocationOverlay;
    ListView listView;
    RelativeLayout loadingLayout;

    /**
     * Neither this list nor unusedList is read or written anywhere in this class.
     */
    ArrayList allPois = new ArrayList();
    ArrayList unusedList = new ArrayList();
    
    /**
     * Row data for the list adapter. loadMapPois skips index 0 of this list and treats the rest as
     * top-level categories.
     */
    ArrayList poiCategories = new ArrayList();
    ArrayList poiItems = new ArrayList();
    /**
     * Icon URLs fed to preloadIcons, which loads each one through imageLoader.
     */
    ArrayList imageUrls = new ArrayList();
    Location lastLocation;
    boolean locationFound = false;
    boolean mapReady = false;
    /**
     * dataLoaded and mapDataReady are only set to true by the static mark methods. onTabChanged
     * reads both, and onActivityResult resets mapDataReady to false.
     */
    boolean dataLoaded = false;    
    boolean mapDataReady = false;

    Store categoryStore;
    Store store;
    
    EmptyLayout emptyLayout;
    
    private TextView titleTextView;

    ImageView locateMeButton;
    private ImageView mapSettingsImage;
    private ImageView filterButton;
    private LocationTracker locationHelper;
    
    /**
     * Both corners start with latitude and longitude 0 and are replaced with fresh objects on each
     * updateMapBounds call.
     */
    Location topLeftLocation = new Location("");
    Location bottomRightLocation = new Location("");
    /**
     * Only ever set to true here, once updateMapBounds sees a map with nonzero width and height.
     */
    boolean mapSized = false;
    
    /**
     * Integer category ids parsed by loadHiddenCategories. loadMapPois leaves categories in this
     * set out of the request.
     */
    HashSet hiddenCategoryIds = new HashSet();
    
    NearbyListAdapter listAdapter;
    IconLoader imageLoader;
    
	/**
	 * Replaced by the intent extra "flag" when extras are present, and used in onBackPressed. The
	 * home button ignores it and always uses CLEAR_TOP.
	 */
	private int intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP;

    
    //---------------------------------------------------------------------------------- onCreate
    /*-----------------------------------------------------------------------------------\
     * methods
    \*-----------------------------------------------------------------------------------*/    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);    	
    	
        setContentView(R.layout.activity_nearby);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
        	MapUtils.log("_________IVA_________", "dobila sam neš od intenta kad sam otisla u nearby");
        	// When extras exist but hold no "flag" key, the default keeps CLEAR_TOP.
        	intentFlags = bundle.getInt("flag", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
        	MapUtils.log("_________IVA_________", "čisti ulaza u nearby, iako intent mi je sigurno nes slao u bilo koju drugu aktivnost -.-");
        }
    	
        locateMeButton 		=  (ImageView) 			findViewById(R.id.locate_me);
        setGpsButton(locateMeButton);
        loadingLayout 		=  (RelativeLayout) 	findViewById(R.id.loading_layout);
        mapView 			=  (MapView) 			findViewById(R.id.hak_map_view_act_nearby_all);
        mapSettingsImage 	=  (ImageView) 			findViewById(R.id.mapSettingsImage);
 
        mapSettingsImage.setVisibility(View.GONE);
        
        filterButton		= (ImageView)			findViewById(R.id.filter_image_button);     
        hiddenCategoryIds = loadHiddenCategories();
        // A stored location skips the tracker entirely, so locationHelper stays null and onPause
        // must check for it.
        lastLocation = loadLastKnownLocation(preferences);
        if (lastLocation == null)
        {
            locationHelper = new LocationTracker();
            locationHelper.init();
            locationHelper.start(this, new NearbyLocationListener(this));
        }
        else 
        {
            locationFound = true;
        }

        imageLoader = IconLoader.getInstance(getApplicationContext());
        
        myLocationOverlay = new MyLocationOverlay(this, mapView);
        myLocationOverlay.enableMyLocation();
        // The last fix is read now, before the first fix arrives, and passed to
        // createLocationTask.
        myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay.getLastFix()));
        
     	listView 			= (ListView) 			findViewById(R.id.nearby_listview);
     	emptyLayout			= (EmptyLayout) 			findViewById(R.id.empty);     	
     	
     	listAdapter 		= new NearbyListAdapter(this, poiCategories); 
     	// The adapter shares the same poiCategories list object, so later changes to that list
     	// show up once the adapter is notified.
     	listAdapter.setImageLoader(IconLoader.getInstance(getApplicationContext()));
     	listView.setAdapter(listAdapter);   
     	     	
        titleTextView 		= (TextView) findViewById(R.id.title_textview);
        titleTextView.setText(getResources().getString(R.string.nearby_title));

		ImageButton homeButton = (ImageButton) findViewById(R.id.logo);
		homeButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{				
				Intent intent = new Intent(NearbyActivity.this, HomeScreenActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
        //---------------------------------------------------------------- tabsanje 
     	tabHost = (TabHost) findViewById(R.id.tabhost);
     	tabHost.setup();    
     	tabHost.setOnTabChangedListener(this);
     	
     	
     	RelativeLayout listLayout = (RelativeLayout) findViewById(R.id.list_with_empty);
    	RelativeLayout mapLayout = (RelativeLayout) findViewById(R.id.mapSettingsLayoutNearby);

    	// The tab tagged "list" shows R.id.list_with_empty, the tab tagged "map"
    	// R.id.mapSettingsLayoutNearby.
    	TabSpec list_spec_default=tabHost.newTabSpec(listTag).setIndicator(createTabView(getString(R.string.gen_list))).setContent(new NearbyListTabFactory(this, listLayout));
    	tabHost.addTab(list_spec_default);
    	
    	TabSpec map_spec_default=tabHost.newTabSpec(mapTag).setIndicator(createTabView(getString(R.string.gen_map))).setContent(new NearbyMapTabFactory(this, mapLayout));
    	tabHost.addTab(map_spec_default);
    	
    	// Switching to the map tab and back makes the tab host build the map tab's content and
    	// fire onTabChanged for both tags, leaving the list tab visible.
    	tabHost.setCurrentTab(1);
    	tabHost.setCurrentTab(0);
    	
        listView.setOnItemClickListener(new NearbyCategoryClickListener(this));
        locateMeButton.setOnClickListener(new NearbyCenterClickListener(this));  
        mapView.setOnTouchListener(new NearbyMapTouchListener(this));     
        filterButton.setOnClickListener(new NearbyFilterClickListener(this));
        
		//---------------------------------------------------------------  dodavanje kao dataSource
		PoiCategoriesStore poisStore = ServiceFactory.createPoiCategoriesService( this );
		NearbyParams poiParams = new NearbyParams();
		poiParams.setOutput("json");
		// The stored language choice wins. Without one, the default is "en" for multilingual
		// builds and "hr" otherwise.
		poiParams.setLang(preferences.getString("CHOSEN_LANGUAGE_SYMBOL", multilingual ? "en" : "hr"));		
		poiParams.setToken(LanguageUtils.getToken(multilingual));
		poiParams.setDpi(getDensityName());
		poisStore.setParams( poiParams );
		poisStore.loadAsync( new NearbyStoreCallback(this));

		// The location overlay goes in first. showPoisOnMap keeps this order, so POI markers are
		// drawn above it.
		mapView.getOverlays().add(myLocationOverlay);        
		mapView.invalidate();
		mapView.getController().setZoom(15);
		// With no stored location this is null, and the map stays at its default center at zoom
		// 15.
		GeoPoint lastLocationPoint = getLastLocationPoint();
		if (lastLocationPoint != null)
		{
			mapView.getController().animateTo(lastLocationPoint);
		}
	}

    
    //---------------------------------------------------------------- updateMapBounds  
    final void updateMapBounds()
    {               
        Projection projection = mapView.getProjection();
        // Pixel (0,0) is the top-left corner of the view. The bottom-right pixel is (width-1,
        // height-1), and it is computed even while the view has no size yet.
        GeoPoint topLeft = projection.fromPixels(0, 0);
        
        if (mapView.getWidth() > 0 && mapView.getHeight() > 0)
        {
            mapSized = true;
        }
        GeoPoint bottomRight = projection.fromPixels(mapView.getWidth() - 1, mapView.getHeight() - 1);
        
        // E6 values are microdegrees. For example, 45815000 / 1000000d gives 45.815.
        double latitude = topLeft.getLatitudeE6() / 1000000d;
        topLeftLocation = new Location("");
        topLeftLocation.setLatitude(latitude);
        double longitude = topLeft.getLongitudeE6() / 1000000d;
        topLeftLocation.setLongitude(longitude);
        
        bottomRightLocation = new Location("");
        double latitude1 = bottomRight.getLatitudeE6() / 1000000d;
        bottomRightLocation.setLatitude(latitude1);
        double longitude1 = bottomRight.getLongitudeE6() / 1000000d;
        bottomRightLocation.setLongitude(longitude1);
    }
    
  //---------------------------------------------------------------- getLastLocationPoint  
    final GeoPoint getLastLocationPoint()
    {
        // Truncating cast: 45.8150009 * 1E6 gives 45815000.9, which becomes 45815000. The result
        // is null while no location is known.
        return lastLocation == null ? null : new GeoPoint((int)(lastLocation.getLatitude() * 1E6), (int)(lastLocation.getLongitude() * 1E6));
    }
    
	//---------------------------------------------------------------- getSubCategories  
	private ArrayList getSubCategories(PoiCategory topCategory)
	{		
		ArrayList subCategories = new ArrayList();
		CategoryIdFilter filter = new CategoryIdFilter(this, topCategory);
		// categoryStore must already be set, because it is dereferenced here. The filtered items
		// are copied into a new list, so callers may change the result.
		ArrayList selection = categoryStore.filter(filter).getItems();
		for (Object poiCategObj : selection)
		{
			subCategories.add((PoiCategory)poiCategObj);
		}
		return subCategories;
	}
	
	//---------------------------------------------------------------- createTabs 
	private View createTabView(String title) 
	{		
		// The tab is inflated with no parent, so the tab host sets its layout params when it
		// attaches the view.
		View view = LayoutInflater.from(this).inflate(R.layout.tabs_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(title);
		return view;
	}

	//---------------------------------------------------------------- loadHiddenCategories  
    private HashSet loadHiddenCategories()
    {
        String hideCategoryIds;
        HashSet hiddenCategIds;
        // A missing key and a blank value both give an empty set. Otherwise "3:7" gives {3, 7}.
        if (!preferences.contains("POI_HIDEABLE_CATEGORY_USER_SELECTION"))
        {
            hiddenCategIds = new HashSet();
        }
        else
        {
            hiddenCategIds = new HashSet();
            hideCategoryIds = preferences.getString("POI_HIDEABLE_CATEGORY_USER_SELECTION", "");
            // A single id is saved without a colon. Each piece must parse as an int, or parseInt
            // throws NumberFormatException and onCreate fails.
            if (!hideCategoryIds.trim().equals(""))
            {
                String[] split = hideCategoryIds.split(":");
                for (String string : split)
                {
                    hiddenCategIds.add(Integer.parseInt(string.trim()));
                }
            }
        }
        return hiddenCategIds;
    }

    //---------------------------------------------------------------- markDataLoaded  
    static boolean markDataLoaded(NearbyActivity activity)
    {
        // Always returns true.
        activity.dataLoaded = true;
        return true;
    }

    //---------------------------------------------------------------- preloadIcons  
    static void preloadIcons(NearbyActivity activity)
    {
        // Each URL is loaded into a throwaway ImageView only to warm the loader's cache, so that
        // showPoisOnMap can later read the icons with getDrawable.
        for (Object url : activity.imageUrls)
        {
            ImageView imageView = new ImageView(activity);
            // The URL elements are cast to String, so imageUrls must hold only strings.
            activity.imageLoader.displayImage((String) url, imageView);
        }
    }

    //---------------------------------------------------------------- loadMapPois  
    static void loadMapPois(NearbyActivity activity)
    {
        StringBuilder builder = new StringBuilder();
        String categoryIds;
        // With no categories the request is sent with catids null, which is not the same as an
        // empty list.
        if (activity.poiCategories.size() == 0)
        {
            categoryIds = null;
        }
        else
        {
            // the first entry is skipped, hidden categories are left out
            for (int i = 1; i < activity.poiCategories.size(); i++)
            {
                PoiCategory category = (PoiCategory) activity.poiCategories.get(i);
                if (!activity.hiddenCategoryIds.contains(category.getPoiCategoryID()))
                {
                    // A parent with children adds its children's ids instead of its own. The
                    // children are not checked against hiddenCategoryIds. Example: entries [first,
                    // A(id 2, no children), B(id 5, children 8 and 9)] with nothing hidden build
                    // "2,8,9,".
                    if (category.getChildrenCount() > 0)
                    {
                        for (Object subCategory : activity.getSubCategories(category))
                        {
                            builder.append(((PoiCategory) subCategory).getPoiCategoryID()).append(",");
                        }
                    }
                    else
                    {
                        builder.append(category.getPoiCategoryID()).append(",");
                    }
                }
            }
            categoryIds = builder.toString();
            // The trailing comma is dropped, so "2,8,9," becomes "2,8,9". If every category is
            // hidden the builder stays empty, lastIndexOf returns -1 and categoryIds stays empty.
            int lastComma = categoryIds.lastIndexOf(",");
            if (lastComma != -1)
            {
                categoryIds = categoryIds.substring(0, lastComma);
            }
        }
        // new Handler() binds to the calling thread's looper, so this method must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new NearbyEmptyRunnable(activity), 500);
        NearbyPoiMapStore mapStore = ServiceFactory.createPoiMapService(activity);
        NearbyPoiMapParams mapParams = new NearbyPoiMapParams();
        mapParams.setOutput("json");
        mapParams.setLang(activity.preferences.getString("CHOSEN_LANGUAGE_SYMBOL", activity.multilingual ? "en" : "hr"));
        mapParams.setToken(LanguageUtils.getToken(activity.multilingual));
        mapParams.setCatids(categoryIds);
        mapParams.setDpi(activity.getDensityName());
        mapParams.setTop("60");
        // The bounds are recomputed just before they are read, so the request covers the current
        // viewport. x holds longitude and y holds latitude.
        activity.updateMapBounds();
        mapParams.setX1("" + activity.topLeftLocation.getLongitude());
        mapParams.setY1("" + activity.topLeftLocation.getLatitude());
        mapParams.setX2("" + activity.bottomRightLocation.getLongitude());
        mapParams.setY2("" + activity.bottomRightLocation.getLatitude());
        mapStore.setParams(mapParams);
        mapStore.loadAsync(new NearbyConfigCallback(activity));
    }

    //---------------------------------------------------------------- markMapDataReady  
    static boolean markMapDataReady(NearbyActivity activity)
    {
        // Always returns true.
        activity.mapDataReady = true;
        return true;
    }

    //---------------------------------------------------------------- showPoisOnMap  
    static void showPoisOnMap(NearbyActivity activity)
    {
        // Clearing drops the previous POI overlay. The location overlay is then re-added first so
        // the new markers sit on top of it.
        activity.mapView.getOverlays().clear();
        activity.mapView.getOverlays().add(activity.myLocationOverlay);
        // poi_blank is only the overlay's default marker. Each item below replaces it with its own
        // scaled icon.
        PoiItemizedOverlay poiOverlay = new PoiItemizedOverlay(activity.scaleMarker(activity.getResources()
                .getDrawable(R.drawable.poi_blank)));
        poiOverlay.setContext(activity);
        poiOverlay.initialize();
        poiOverlay.setMapView(activity.mapView);
        poiOverlay.setPoiItems(activity.poiItems);
        for (Object poiObj : activity.poiItems)
        {
            PoiItem poi = (PoiItem) poiObj;
            OverlayItem overlayItem = new OverlayItem(poi.getGeoPoint(), poi.getName(), poi.getDisplayText());
            // The icon is read back from the loader, so it depends on preloadIcons having loaded
            // that path earlier.
            overlayItem.setMarker(activity.scaleMarker(activity.imageLoader.getDrawable(poi.getImagePath())));
            poiOverlay.addItem(overlayItem);
        }
        activity.mapView.getOverlays().add(poiOverlay);
        activity.mapView.invalidate();
        activity.mapView.setBuiltInZoomControls(false);
        // Hiding the loading layout here ends the spinner that onTabChanged and onActivityResult
        // show.
        activity.loadingLayout.setVisibility(View.GONE);
    }

    //---------------------------------------------------------------- getLocationPoint  
    static GeoPoint getLocationPoint(NearbyActivity activity)
    {
        GeoPoint point;
        if (activity.lastLocation != null)
        {
            // Same truncating microdegree conversion as getLastLocationPoint, available here as a
            // static helper.
            int latitudeE6 = (int) (activity.lastLocation.getLatitude() * 1E6);
            int longitudeE6 = (int) (activity.lastLocation.getLongitude() * 1E6);
            point = new GeoPoint(latitudeE6, longitudeE6);
        }
        else
        {
            point = null;
        }
        return point;
    }

    //--------------------------------------------------------------- getCategoryIds  
	protected final String getCategoryIds(PoiCategory topCategory)
	{
	    String subCatIds;
	    // The catch-all category is recognised by its localized display name and gets an empty id
	    // string, not a list of ids.
	    if (getString(R.string.partners_all_categories).equals(topCategory.getPoiCategoryName()))
	    {
	        subCatIds = "";
        }
	    else
	    {
	        StringBuilder builder = new StringBuilder();
	        ArrayList selection = getSubCategories(topCategory);
            if (selection.size() > 0)
            {           	
                for (Object category : selection)
                {
                    PoiCategory listCategory = (PoiCategory)category;
                    // Unlike loadMapPois, the trailing comma is kept here: subcategories 8 and 9
                    // give "8,9,". A category with no subcategories gives an empty string.
                    builder.append(listCategory.getPoiCategoryID()).append(",");
                }
                subCatIds = builder.toString();
            }
            else
            {
                subCatIds = ""; 
            }
        }
	    return subCatIds;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	    super.onActivityResult(requestCode, resultCode, data);
	    // Without a network, the message is shown whatever the resultCode is, and nothing is
	    // reloaded.
	    if (NetworkUtils.isNetworkAvailable(this))
	    {
            if (resultCode == Activity.RESULT_OK) 
            {
                // reload the map POIs with the current category selection
                loadingLayout.setVisibility(View.VISIBLE);
                // The selection is re-read from preferences before the reload, and only the
                // location overlay is kept on the map.
                hiddenCategoryIds = loadHiddenCategories();
                mapView.getOverlays().clear();
                mapView.getOverlays().add(myLocationOverlay);
                // Resetting this flag lets onTabChanged show the loading layout and poll again
                // until the map data is ready once more.
                mapDataReady = false;
                new Handler().postDelayed(new NearbyRefreshRunnable(this), 500);                
            }
	    }
	    else
	    {
	    	showMessage(getString(R.string.gen_no_internet_data));		
	    }
	}
	@Override
	public void onBackPressed()
	{

        // The superclass call finishes this activity first, then home is started with the flags
        // taken from the launching intent.
        super.onBackPressed();
        Intent intent = new Intent(NearbyActivity.this, HomeScreenActivity.class);
		intent.addFlags(intentFlags);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
	}
	
	
	//---------------------------------------------------------------------------------- locationCallback 
	public LocationCallback locationCallback = new LocationCallback() 
	{
		@Override
		public void onGpsTimeout() 
		{
			// nothing to do on timeout
		}

		@Override
		public void onLocationUpdate(Location location) 
		{
			// A null update is ignored, so the previous location is kept.
			if (location != null) 
			{
				lastLocation = location;
			}
		}
	};

	//-----------------------------------------------------------PAUSE 
	@Override
	protected void onPause() 
	{
		super.onPause();
		if (locationHelper != null) 
		{
			// The tracker exists only when no stored location was found in onCreate.
			locationHelper.stop();
		}
		// Location updates stop while the activity is paused. onResume turns them back on and
		// schedules the first-fix task again.
		myLocationOverlay.disableMyLocation();
	}
	
	//-----------------------------------------------------------RESUME 
	@Override
	protected void onResume() 
	{
		super.onResume();
		myLocationOverlay.enableMyLocation();
        myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay.getLastFix()));
	}

	@Override
	public void onLocationChanged(Location location) 
	{
		super.onLocationChanged(location);
		// As in locationCallback, a null location leaves lastLocation unchanged.
		if (location != null) 
		{
			lastLocation = location;
		}
	}   
    
	//-----------------------------------------------------------TABCHANGED 
    @Override
    public void onTabChanged(String tabId) 
    {
    	// With no network, a tab change changes no visibility at all.
    	if (NetworkUtils.isNetworkAvailable(this))
    	{ 
    		//---------------------------------------------------LIST 
    		if(tabId.equalsIgnoreCase(listTag))
    		{
    			filterButton.setVisibility(View.GONE);
    		}
    		//---------------------------------------------------MAP 
    		else if(tabId.equalsIgnoreCase(mapTag))
    		{
    			filterButton.setVisibility(View.VISIBLE);
    			
    			if(locationFound)    locateMeButton.setVisibility(View.VISIBLE);
    			
    			// Cases: with dataLoaded false the filter is hidden and the loading layout is left
    			// alone. With dataLoaded true and mapDataReady false the loading layout shows and
    			// polling starts. With both true the loading layout is shown and then hidden again
    			// just below.
    			if(dataLoaded) 
    			{
    				loadingLayout.setVisibility(View.VISIBLE);
    				filterButton.setVisibility(View.VISIBLE);
    			}
    			else 														filterButton.setVisibility(View.GONE);
    			
    			if(mapDataReady) 											loadingLayout.setVisibility(View.GONE);
    			
				if (dataLoaded && !mapDataReady) 
    			{ 	
    				Handler myHandler = new Handler();
    				// The same handler goes to the runnable, so it can post itself again every 100
    				// ms until the map data is ready.
    				myHandler.postDelayed(new NearbyPollRunnable(this, myHandler), 100);
    			}
    		}
    	} 
    }   
}
