/*
 * Shows one partner: its details page in a WebView fetched from the REST service by the partner's
 * ID, and a map with the partner's marker and the user's position. The partner comes as a
 * parcelable extra; the user's location comes from the saved last-known value or, failing that,
 * from a LocationTracker whose callback and onLocationChanged update the location field.
 * Confirmation dialogs guard calling, e-mailing and opening the partner's website, each handing
 * the value to its own listener. onPause and onResume switch the tracker and the my-location
 * overlay off and on.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;
import com.taltevio.cti.R;
import com.taltevio.hak.models.Partner;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapOverlay;
import com.taltevio.hak.utils.MapUtils;

public class PartnerActivity extends HakMapActivity {
    
    private LocationTracker locationHelper;

    
    Partner partner;
    boolean partnerFlag;
    private TextView titleView;
    
    public LocationCallback locationListener = new PartnerLocationListener(this);
    
    
    ImageView locateMeButton;
    ImageView navigationImage;
    
    // Partner coordinates
    private double latitude;
    private double longitude;
    /**
     * Last known user position; stays null until a saved value or a fix arrives.
     */
    Location location;
    RelativeLayout loadingLayout;
    
    EmptyLayout emptyLayout;
    
    
    boolean mapEnabled  = true;
    boolean mapReady = false;
    /**
     * True when a saved location existed at creation, which lets the map zoom to fit both points.
     */
    boolean hasInitialLocation = false;

    private MyLocationOverlay myLocationOverlay;
    

    private ImageView mapSettingsImage;
    
    /**
     * Converts degrees to integer microdegrees for GeoPoint: 45.8 becomes 45800000; returns null
     * while no location is known.
     */
    final GeoPoint getCurrentGeoPoint() {
        GeoPoint currentPos = null;
        if (this.location != null) {
            int lat = (int)(this.location.getLatitude() * 1000000D);
            int lng = (int)(this.location.getLongitude() * 1000000D);
            currentPos = new GeoPoint(lat, lng);
        } else {
            MapUtils.log("DEV", "nema točke nene");
        }
        return currentPos;
    }
    
    boolean webLoaded = false;

    /**
     * The user's position changed: the map draws its marker anew.
     */
    final void refreshLocationOverlay() {
        mapView.invalidate();
    }

    /**
     * The page could not be loaded: the loader goes, the empty layout takes its place.
     */
    final void showErrorState() {
        loadingLayout.setVisibility(View.GONE);
    }
    

    /**
     * Each dialog puts the partner's name into its message, so partner must already be set by
     * onCreate.
     */
    void showCallDialog(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(String.format(getString(R.string.gen_call_club), this.partner.getName()));
        builder.setPositiveButton(R.string.yes, new PartnerCallDialogListener(this, phone));
        builder.setNegativeButton(R.string.no, null);
        builder.create().show();
    }

    void showEmailDialog(String email) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(String.format(getString(R.string.gen_send_email), this.partner.getName()));
        builder.setPositiveButton(R.string.yes, new PartnerEmailDialogListener(this, email));
        builder.setNegativeButton(R.string.no, null);
        builder.create().show();
    }

    void showWebSiteDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(String.format(getString(R.string.gen_visit_web_site), this.partner.getName()));
        builder.setPositiveButton(R.string.yes, new PartnerWebDialogListener(this, url));
        builder.setNegativeButton(R.string.no, null);
        builder.create().show();
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_partner);

        this.titleView = (TextView)findViewById(R.id.title_textview);
        
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry a "partner" parcelable; without extras, getExtras
        // returns null and this line throws.
        this.partner = (Partner)extras.getParcelable("partner");
        
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        
        this.locateMeButton = (ImageView) findViewById(R.id.locate_me);
        setGpsButton(this.locateMeButton);
        
        this.navigationImage = (ImageView)findViewById(R.id.navigationImagePartner);
        setNavigationButton(this.navigationImage);
        
        this.emptyLayout = (EmptyLayout)this.findViewById(R.id.empty);
        
        // preferences is assigned just above because the saved location is read from it.
        this.location = loadLastKnownLocation(this.preferences);
    
        if(this.location == null) {
            locationHelper = new LocationTracker();   
                locationHelper.init();
            locationHelper.start(this, locationListener);

        } else {
            this.hasInitialLocation = true;
        }
        
        this.loadingLayout = (RelativeLayout)findViewById(R.id.loading_layout);
        
        this.mapSettingsImage = (ImageView)findViewById(R.id.mapSettingsImage);
        this.mapSettingsImage.setVisibility(View.GONE);

        this.navigationImage.setOnClickListener(new PartnerLocateClickListener(this));

        this.titleView.setText(this.partner.getName());
        final int partnerId = this.partner.getPartnerID();
        this.latitude = this.partner.getLatitude();
        this.longitude = this.partner.getLongitude();
        
        WebView webView = (WebView)findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new PartnerWebViewClient(this, webView));

        mapView = (MapView)findViewById(R.id.hak_map_view_act_partner);
        // The map starts hidden; mapReady becomes true only when the partner has a geo point.
        mapView.setVisibility(View.GONE);
        
        myLocationOverlay = new MyLocationOverlay(this, mapView);
        myLocationOverlay.enableMyLocation();
        // The task is built from the overlay's last fix as it stands now, which may be null before
        // any fix.
        myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay.getLastFix()));
        GeoPoint initialPoint = this.partner.getGeoPoint();           
        if(initialPoint != null) {
            
            String imageName = "poi_" + this.partner.getImageName();
            // Looks up a drawable named "poi_" plus the partner's image name; getIdentifier
            // returns 0 when none exists, which selects the blank marker.
            int resource = getResources().getIdentifier(imageName, "drawable", "com.taltevio.hak");
            
            if(resource == 0) {
                resource = R.drawable.poi_blank;
            }

            MapOverlay Overlay = new MapOverlay(getResources().getDrawable(resource));
            Overlay.setContext(this);
            Overlay.enableTaps();
            
            Overlay.setMapView(mapView);
            OverlayItem item = new OverlayItem(initialPoint, this.partner.getName(), this.partner.getHeadline());
            
            Overlay.addItem(item);
            
            mapView.getOverlays().add(Overlay);
            
            // Overlays draw in list order, so the user's position is drawn above the partner
            // marker.
            mapView.getOverlays().add(myLocationOverlay);
            
            mapView.setBuiltInZoomControls(false);
            if(hasInitialLocation) {
                // With a known start location the map frames both points; otherwise it centres on
                // the partner.
                MapUtils.zoomToFit(getCurrentGeoPoint(), this.partner.getGeoPoint(), mapView);
            } else {
                mapView.getController().animateTo(initialPoint);
            }
            
            mapReady = true;
        }
        
        
        LinearLayout footer = (LinearLayout)this.findViewById(R.id.footer);
        
        ImageButton detailsButton = (ImageButton)this.findViewById(R.id.button_1);
        

        final ImageButton offersButton = (ImageButton)this.findViewById(R.id.button_2);
        

        // The two tab listeners get both buttons and the WebView, so each tab can switch the page
        // and the buttons' state.
        detailsButton.setOnClickListener(new PartnerPrimaryTabClickListener(this, detailsButton, offersButton, webView));
                

        offersButton.setOnClickListener(new PartnerSecondaryTabClickListener(this, offersButton, detailsButton, webView));
        
        
        this.locateMeButton.setOnClickListener(new PartnerCenterClickListener(this));
        
        // A latitude or longitude of exactly 0 is taken as no position, and the footer is hidden.
        if(this.latitude == 0 || this.longitude == 0) {
            footer.setVisibility(View.GONE);
        }
        
       
        // The token is joined into the pattern before formatting, and %d takes the ID: partner 42
        // gives ".../partners/42/?platform=android&token=" followed by the token.
        String urlString = String.format("https://www.auto-club.example/api/rest/2.0/partners/%d/?platform=android&token=" + LanguageUtils.getToken(multilingual), partnerId);
        webView.loadUrl(urlString);
        
        
        
        
        
    }
    
    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        // A null update is ignored, so the last good location is kept.
        if(location != null) {
            this.location = location;
        }
        
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if(locationHelper != null) {
            locationHelper.stop();
        }
           
        
        // Stops the overlay's location updates while the screen is paused.
        myLocationOverlay.disableMyLocation();
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        myLocationOverlay.enableMyLocation();
        // Re-arms the first-fix task, as the overlay was disabled in onPause.
        myLocationOverlay.runOnFirstFix(createLocationTask(myLocationOverlay.getLastFix()));
        
        
    }
}
