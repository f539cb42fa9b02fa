/*
 * Shows the clubs as a list or as map markers, ordered around the user's position. onCreate picks
 * a start location: the saved last-known location, or a LocationTracker fix. It then starts a
 * ClubsLoadTask that fills the shared clubs list. The static hooks refreshClubs and finishLoading
 * are run around each load. finishLoading tells the adapter the list changed and rebuilds the map
 * overlays through showClubsOnMap. A MyLocationOverlay marks the user on the map and is switched
 * on and off with onResume and onPause.
 */
package com.taltevio.hak;

import android.database.sqlite.SQLiteDatabase;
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
import com.taltevio.hak.adapters.ClubListAdapter;
import com.taltevio.hak.model.Club;
import com.taltevio.hak.utils.DatabaseHelper;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.PoiOverlay;

import java.util.ArrayList;

/**
 * Displays a list of clubs
 */
public class ClubsActivity extends HakMapActivity {
    /**
     * The one list object wrapped by clubsAdapter and filled by the load task, so it must be
     * changed in place. Header rows with a null pretty name are kept in it too.
     */
    ArrayList clubs = new ArrayList();
    boolean listShown = true;
    EmptyLayout emptyLayout;
    TextView titleView2;
    ClubListAdapter clubsAdapter;
    ListView listView;
    ImageButton firstButton;
    ImageButton secondButton;
    RelativeLayout loadingLayout;
    private ImageView mapSettingsImage;
    private LocationTracker locationHelper;
    protected SQLiteDatabase database;
    private DatabaseHelper databaseHelper;
    ImageView locateMeButton;
    MyLocationOverlay myLocationOverlay;
    /**
     * Records whether the current load began with a known location. It is set in onCreate and
     * again in refreshClubs.
     */
    boolean hasLastLocation = false;
    /**
     * Starts as the saved location and is replaced by each non-null fix from onLocationChanged.
     */
    Location location;

    /**
     * Passed to the LocationTracker, which is only started when no saved location exists.
     */
    public LocationCallback locationListener = new ClubsLocationCallback(this);

    /**
     * Converts the {@link #location} to a {@link GeoPoint}.
     *
     * @return the converted GeoPoint.
     */
    final GeoPoint toGeoPoint() {
        final GeoPoint geoPoint;
        if (location != null) {
            // Converts degrees to the integer microdegrees GeoPoint takes, truncating toward zero:
            // a latitude of 45.8150009 becomes 45815000.
            int latitude = (int) (location.getLatitude() * 1E6);
            int longitude = (int) (location.getLongitude() * 1E6);
            geoPoint = new GeoPoint(latitude, longitude);
        } else {
            // With no location the result is null, so callers must check before using it.
            geoPoint = null;
        }
        return geoPoint;
    }

    /**
     * Puts the clubs and the own location on the map and centers it on the current location.
     */
    void showClubsOnMap() {
        Drawable drawable = getResources().getDrawable(R.drawable.poi_logo);
        // A new overlay is built on every call. Because it is added to the map's overlay list,
        // callers clear that list first, as finishLoading does, or the markers pile up.
        PoiOverlay overlay = new PoiOverlay(drawable);
        overlay.clear();
        overlay.setContext(this);
        overlay.setMapView(mapView);
        for (Club club : (ArrayList<Club>) clubs) {
            // region and "nearest" headers are rows without a club
            if (club.getPrettyName() != null) {
                overlay.addItem(new OverlayItem(club.toGeoPoint(), club.getPrettyName(), club.getFormattedAddress()));
            }
        }
        mapView.getOverlays().add(overlay);
        // The user's marker is added after the club markers, so it is drawn above them.
        mapView.getOverlays().add(myLocationOverlay);
        mapView.invalidate();
        mapView.setBuiltInZoomControls(false);
        // The zoom is always reset to 14. Without a location the map keeps its current center.
        mapView.getController().setZoom(14);
        GeoPoint geoPoint = toGeoPoint();
        if (geoPoint != null) {
            mapView.getController().animateTo(geoPoint);
        }
    }

    /**
     * The load is done: the list shows the clubs it holds, and the map shows them afresh.
     */
    static void finishLoading(ClubsActivity activity) {
        activity.clubsAdapter.notifyDataSetChanged();
        // Clearing first matters because showClubsOnMap appends both overlays again.
        activity.mapView.getOverlays().clear();
        activity.showClubsOnMap();
    }

    /**
     * A new fix: the list is emptied for the load it starts.
     */
    static void refreshClubs(ClubsActivity activity) {
        activity.clubsAdapter.clear();
        // A load started without a fix is recorded as such, so hasLastLocation follows the
        // location seen at this moment.
        activity.hasLastLocation = activity.location != null;
    }

    /**
     * The clubs can't be read; called from the load task's worker thread.
     */
    final void showError() {
        // View changes must run on the UI thread, so the message is posted there from the worker.
        runOnUiThread(new Runnable() {
            public void run() {
                showMessage(getString(R.string.clubs_error));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clubs);

        databaseHelper = new DatabaseHelper(this);
        // Opened for the activity's lifetime and closed through the helper in onDestroy.
        database = databaseHelper.getWritableDatabase();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        location = this.loadLastKnownLocation(preferences);

        titleView2 = (TextView) findViewById(R.id.title_textview);
        titleView2.setText(R.string.clubs_title);
        titleView2.setVisibility(View.GONE);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        mapView = (MapView) findViewById(R.id.hak_map_view_clubs);

        myLocationOverlay = new MyLocationOverlay(this, mapView);
        myLocationOverlay.enableMyLocation();
        // Queues a task from createLocationTask, built with the overlay's last fix, to run when
        // the overlay gets its first fix.
        myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay.getLastFix()));

        mapSettingsImage = (ImageView) findViewById(R.id.mapSettingsImage);
        mapSettingsImage.setVisibility(View.GONE);
        locateMeButton = (ImageView) findViewById(R.id.locate_me);
        setGpsButton(locateMeButton);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        listView = (ListView) findViewById(R.id.clubs_listview);
        firstButton = (ImageButton) findViewById(R.id.button_1);
        secondButton = (ImageButton) findViewById(R.id.button_2);
        ((ImageButton) findViewById(R.id.logo)).setOnClickListener(new ClubsHomeClickListener(this));
        firstButton.setOnClickListener(new ShowListClickListener(this));
        secondButton.setOnClickListener(new ShowMapClickListener(this));
        listView.setOnItemClickListener(new ClubItemClickListener(this));
        // The adapter wraps the same list object the load task fills, so the list must be updated
        // in place, not replaced; it exists before the task starts.
        clubsAdapter = new ClubListAdapter(this, clubs);
        listView.setAdapter(clubsAdapter);
        // With no saved location, the list load waits for the tracker's callback, unless neither
        // GPS nor network positioning is enabled.
        if (location == null) {
            locationHelper = new LocationTracker();
            locationHelper.init();
            locationHelper.start(this, locationListener);

            if (!(locationHelper.isGpsEnabled()|| locationHelper.isNetworkEnabled())) {
                // No provider can deliver a fix, so the clubs load at once with a null location
                // rather than never.
                new ClubsLoadTask(this).execute((Location) null);
            }
        } else {
            // The saved location is used straight away, so no tracker is created and
            // locationHelper stays null.
            hasLastLocation = true;
            new ClubsLoadTask(this).execute(location);
        }

        locateMeButton.setOnClickListener(new ClubMapCenterListener(this));

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.databaseHelper.close();
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        // A null fix is ignored, and the previous location is kept.
        if (location != null) {
            this.location = location;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The tracker only exists when onCreate had no saved location.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        // Location updates for the map marker stop while the activity is hidden. onResume turns
        // them back on and queues the first-fix task again.
        myLocationOverlay.disableMyLocation();
    }
    @Override
    protected void onResume() {
        super.onResume();
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay.getLastFix()));
    }


}
