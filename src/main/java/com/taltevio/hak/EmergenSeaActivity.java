/*
 * Shows the emergency contact buttons and the user's coordinates. It starts from the saved last
 * location. If there is none, or its accuracy is over 100 m, a LocationTracker is started, and its
 * callback delivers newer fixes. setupLogoClick redraws the coordinates. Once a fix under 100 m
 * arrives, it ends the searching state. onPause stops the tracker.
 */
package com.taltevio.hak;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapUtils;

/**
 * Displays the EmergenSEA view and enables users to contact EmergenSEA.
 */
public class EmergenSeaActivity extends HakActivity {

    private LocationTracker locationHelper;
    Location location;

    public LocationCallback locationListener = new EmergenSeaLocationCallback(this);

    private Button phoneButton;
    private Button emailButton;
    private Button webButton;
    private Button sendSmsButton;
    private Button callButton;
    private TextView gpsLocationText;
    private RelativeLayout gpsLocationHeader;
    private ProgressBar loadingBar;

    /**
     * Stays true until a fix with accuracy under 100 m has been shown.
     */
    boolean searching = true;

    SharedPreferences preferences;

    /**
     * Formats the coordinates and sets them in the {@link #gpsLocationText}
     */
    public final void setupLogoClick() {
        // Needs a non-null location. An accuracy of exactly 100 m does not count as precise here,
        // and at onCreate it does not start the tracker either.
        if (location.getAccuracy() < 100) {
            loadingBar.setVisibility(View.INVISIBLE);
            sendSmsButton.setText(getString(R.string.emergensea_send_sms_for_help));
            searching = false;
            gpsLocationHeader.setBackgroundResource(R.drawable.gradient_green);
        }
        // The accuracy is truncated to whole metres: 42.7 shows as "(±42m)".
        gpsLocationText.setText(MapUtils.formatCoordinate(location.getLatitude(), 1) + "  " + MapUtils.formatCoordinate(location.getLongitude(), 2) + "  (\u00b1" + (int) location.getAccuracy() + "m)");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergensea);
        this.setTitle(R.string.emergensea_title);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        location = this.loadLastLocation(preferences);

        loadingBar = (ProgressBar) this.findViewById(R.id.loading);
        phoneButton = (Button) this.findViewById(R.id.phone);
        phoneButton.setOnClickListener(new PhoneButtonClickListener(this));

        emailButton = (Button) this.findViewById(R.id.email);
        emailButton.setOnClickListener(new EmailButtonClickListener(this));

        webButton = (Button) this.findViewById(R.id.web);
        webButton.setOnClickListener(new WebButtonClickListener(this));

        sendSmsButton = (Button) this.findViewById(R.id.send_sms);
        sendSmsButton.setOnClickListener(new EmergenSeaSmsClickListener(this));

        callButton = (Button) this.findViewById(R.id.call);
        callButton.setOnClickListener(new CallButtonClickListener(this));

        gpsLocationText = (TextView) this.findViewById(R.id.gps_location_text_view);
        gpsLocationHeader = (RelativeLayout) this.findViewById(R.id.gps_location_header);
        // The tracker is only started when the saved location is missing or too coarse.
        if ((location == null) || (location.getAccuracy() > 100)) {
            locationHelper = new LocationTracker(100);
            locationHelper.init();
            locationHelper.start(this, locationListener);
        }

        // Without a saved location the text stays as laid out until the first fix.
        if (location != null) {
            this.setupLogoClick();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // locationHelper is null when onCreate did not need a tracker.
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

}
