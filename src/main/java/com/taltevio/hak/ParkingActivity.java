/*
 * Runs the parking payment screen: it gets the user's location, loads the list of parking cities
 * and their zones from a REST service, and pays for a chosen zone by opening an SMS to that zone's
 * number with the vehicle's licence plate as the text. onCreate reads the saved location; if there
 * is one, setupLogoClick starts the async city load, otherwise a LocationTracker is started and
 * the zone list is shown empty. Listener and callback classes get this activity and drive it
 * through its package-private methods, which share the cities, zones, cityIndex and selection
 * fields. Selecting a zone goes through onZoneSelected, which either pays at once or asks first,
 * and may save the car's position in shared preferences.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.ParkingZoneAdapter;
import com.taltevio.hak.generated.params.MparkingParams;
import com.taltevio.hak.generated.params.MparkingZoneParams;
import com.taltevio.hak.generated.parsers.ParkingCityParser;
import com.taltevio.hak.generated.parsers.ParkingZoneParser;
import com.taltevio.hak.generated.stores.MparkingStore;
import com.taltevio.hak.generated.stores.MparkingZoneStore;
import com.taltevio.hak.model.Vehicle;
import com.taltevio.hak.models.ParkingCity;
import com.taltevio.hak.models.ParkingZone;
import com.taltevio.hak.network.RequestDecorator;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.LocationCallback;
import com.taltevio.hak.utils.LocationTracker;
import com.taltevio.hak.utils.MapUtils;

import hr.taltevio.data.core.Format;
import hr.taltevio.data.encoding.FormEncoder;
import hr.taltevio.io.HttpMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

public class ParkingActivity extends HakActivity {
    
  //variable declaration
    private Button vehicleButton;
    Button cityButton;
    String[] cityNames;
    /**
     * Holds ParkingCity items in the same order as cityNames, so one index addresses both.
     */
    ArrayList cities = new ArrayList();
    
    /**
     * Holds the ParkingZone items that positions from the list and the pay dialogs index into; the
     * adapter is built over this list in onCreate.
     */
    ArrayList zones;
    ArrayList cityZones;
    /**
     * Index into both cities and cityNames for the city now shown.
     */
    int cityIndex = 0;
    ListView zonesList;
    ParkingZoneAdapter zoneAdapter;
    Vehicle selectedVehicle;
    ParkingZone selectedZone;
    
    RelativeLayout zonesLayout;
    RelativeLayout loadingLayout;
    EmptyLayout emptyLayout;

    private LocationTracker locationHelper;
    public LocationCallback locationListener = new ParkingLocationListener(this);
    private ImageButton zoneInfoButton;
    SharedPreferences prefs;
    Location location;
    String cityName = "";
    boolean hasLocation = false;
    
    // Definira kojem je gradu najblizi?
    String nearestCityName = "";
    
    /**
     * Read from the "firstTimeParkingPayed" preference in onCreate; defaults to true when the key
     * is absent.
     */
    boolean firstTimeParking = true;
    boolean zonesLoaded;
    boolean zonesLoading = false;


    public ParkingActivity() {
        zones = new ArrayList(); 
         cityZones = new ArrayList();
         
         zonesLoaded = false;
         
    }
    
    /**
     * The flag goes to sendParkingSms: false for the interval button, true for the max-time
     * button, which adds the zone's second suffix to the SMS text.
     */
    private DialogInterface.OnClickListener createPayListener(int position, boolean defaultOption) {
        return new ParkingZoneDialogListener(this, position, defaultOption);
    }
    

    @Override
    protected void onPause() {
        super.onPause();        
        // The tracker exists only when onCreate found no saved location, so this check prevents a
        // null call.
        if (locationHelper != null)
            locationHelper.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();       
        // Reloads the saved location on every resume; the tracker is not restarted here.
        this.location = loadLastLocation(prefs);
    }
    
    void setupLogoClick() {
        // Without a location the zones layout is shown right away and the empty view takes over
        // until zones exist.
        if (!hasLocation) {
            // show zones
            loadingLayout.setVisibility(View.GONE);
            zonesLayout.setVisibility(View.VISIBLE);
            zonesList.setEmptyView(emptyLayout);
        } else {
            // The store caches responses; language comes from the saved preference, defaulting to
            // "en" when multilingual and "hr" otherwise.
            zonesLoading = true;
            MparkingStore store = new MparkingStore(Format.JSON, this);
            
            store.addProvider("default", "https://www.auto-club.example/api/rest/2.0/mparking/");
            store.selectProvider("default");
            store.setParser(new ParkingCityParser());
            store.setUseCache(true);
            MparkingParams params = new MparkingParams();
            params.setLang(prefs.getString("CHOSEN_LANGUAGE_SYMBOL", multilingual ? "en" : "hr"));
            params.setToken(LanguageUtils.getToken(multilingual));
            params.setOutput("json");

            store.setParams(params);
            
            store.loadAsync(new ParkingDataCallback(this));
        }
    
        
    }

    void showSaveLocationDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.app_name);
        builder.setMessage(getString(R.string.mparking_do_you_want_to_save_your_location_for_car));
        builder.setPositiveButton(getString(R.string.ok), new ParkingLinkEnableDialogListener(this, position));
        builder.setNegativeButton(getString(R.string.no), new ParkingLinkDisableDialogListener(this, position));
        builder.create().show();
    }
    
    /**
     * Returns true when nothing was auto-selected, or when the current city does not autodetect
     * zones; only an autodetecting city requires the tapped zone to equal the selected one.
     */
    private boolean isZoneGeolocated(ParkingZone zone) {
        if (this.selectedZone == null) {
            return true;
        }
        
        return (((ParkingCity) cities.get(cityIndex)).getAutodetectZone() ? this.selectedZone.equals(zone) : true);
    }

    // Matches the digits of the given text against the zone codes; texts with '?' or 'E' never match
    ParkingZone findZoneByCode(String text) {
        // Example: text "Zona 12" gives digits "12", which matches a zone whose short name is
        // "12"; digits are gathered anew for each zone.
        if (!text.contains("?") && !text.contains("E")) {
            for (Object item : this.zones) {
                ParkingZone zone = (ParkingZone) item;
                String digits = "";
                for (char c : text.toCharArray()) {
                    if (Character.isDigit(c)) {
                        digits = digits + c;
                    }
                }
                if (zone.getShortName().equalsIgnoreCase(digits)) {
                    return zone;
                }
            }
            return null;
        }
        return null;
    }

    final void sendParkingSms(int which, boolean defaultOption) {
        com.flurry.android.FlurryAgent.logEvent("[show]Plaćanje parkinga");
        // Example: plate "ZG123AB" with a second suffix "X" sends "ZG123ABX"; without the flag
        // only the plate is sent.
        String number = this.selectedVehicle.getLicencePlate();
        if (defaultOption) {
            number = number + ((ParkingZone) this.zones.get(which)).getSuffix2();
        }
        // ACTION_VIEW with an "sms:" URI opens the messaging app with the number and body filled
        // in, so the user still sends it.
        Intent sendSmsIntent = new Intent(Intent.ACTION_VIEW);
        sendSmsIntent.setData(Uri.parse("sms:" + ((ParkingZone) this.zones.get(which)).getSmsNumber()));
        sendSmsIntent.putExtra("sms_body", number);
        startActivity(sendSmsIntent);
    }

    void onZoneSelected(int position) {
        ParkingZone zone = (ParkingZone) this.zones.get(position);
        // A vehicle is required because its plate is the SMS text.
        if (this.selectedVehicle == null) {
            showMessageDialog(getString(R.string.mparking_first_select_vehicle));
        } else if (zone.hasPartialDay() && !zone.hasMaxTime() && zone.isWithinPayingHours()) {
            if (isZoneGeolocated(zone)) {
                saveCarLocation((ParkingZone) this.zones.get(position));
                sendParkingSms(position, true);
            } else {
                String message = getString(R.string.mparking_zone_was_not_geolocated);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setMessage(message);
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.mparking_pay) + " " + zone.getFormattedIntervalMinutes(),
                        createPayListener(position, false));
                if (zone.hasMaxTime()) {
                    builder.setNeutralButton(getString(R.string.mparking_pay) + " " + zone.getFormattedMaxTime(),
                            createPayListener(position, true));
                }
                builder.setNegativeButton(R.string.cancel, null);
                builder.create().show();
            }
        } else {
            String notActiveMessage = String.format(getString(R.string.mparking_parking_not_active_now), zone.getLongName());
            // Message choice: no hours today gives the no-data text; otherwise a partial-day zone
            // inside paying hours gives the not-geolocated warning or the pay confirmation;
            // anything else gives the not-active text.
            String activeMessage = zone.hasPartialDay() && zone.isWithinPayingHours()
                    ? !isZoneGeolocated(zone) ? getString(R.string.mparking_zone_was_not_geolocated)
                    : String.format(getString(R.string.mparking_do_you_want_to_pay_parking),
                    this.selectedVehicle.getLicencePlate(), zone.getLongName()) : notActiveMessage;
            String message = !zone.hasHoursToday()
                    ? String.format(getString(R.string.mparking_no_data_for_zone), zone.getLongName()) : activeMessage;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.mparking_pay) + " " + zone.getFormattedIntervalMinutes(),
                    createPayListener(position, false));
            if (zone.hasMaxTime()) {
                builder.setNeutralButton(getString(R.string.mparking_pay) + " " + zone.getFormattedMaxTime(),
                        createPayListener(position, true));
            }
            builder.setNegativeButton(R.string.cancel, null);
            builder.create().show();
        }
    }

    void saveCarLocation(ParkingZone zone) {
        // Saving needs both a known location and the "link_mparking_to_user_car_location"
        // preference set to true; otherwise nothing is written.
        if (this.location == null) {
            MapUtils.log("DEV", "gps je null");
            return;
        }

        boolean save = this.prefs.getBoolean("link_mparking_to_user_car_location", false);
        if (!save) {
            MapUtils.log("DEV", "save je:" + save);
            return;
        }

        MapUtils.log("DEV", "saveam svoju poziciju za vozilo" + location.toString());
        SharedPreferences.Editor edit = this.prefs.edit();
        // Coordinates are stored as integer microdegrees: latitude 45.815 becomes 45815000.
        edit.putInt("Where is my car latitude", (int) (this.location.getLatitude() * 1000000.0D));
        edit.putInt("Where is my car longitude", (int) (this.location.getLongitude() * 1000000.0D));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GTM+1"));

        Date currentDate = calendar.getTime();

        // Gives a date like "5.3.2024." and a 24-hour time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d.M.yyyy.");
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");

        // The message combines date, time, the current city's name and the zone's long name;
        // commit writes synchronously.
        edit.putString("Where is my car message", String.format(getString(R.string.where_is_my_car_location_saved), new Object[]{dateFormat.format(currentDate), hourFormat.format(currentDate), ((ParkingCity) this.cities.get(this.cityIndex)).getName(), zone.getLongName()}));
        edit.commit();
    }

    /**
     * The loaded zones are shown; from now on the city picker and the zone info open.
     */
    void updateZoneList() {
        zonesLoading = false;
        zonesLoaded = true;
        // Redraws the list from the adapter's data; the flags record that loading has ended.
        zoneAdapter.notifyDataSetChanged();
    }

    void updateCityLabel() {
        // cityNames must already be filled and cityIndex within its range.
        cityButton.setText(cityNames[cityIndex]);
    }

    /**
     * The first payment asks whether to link parking to the car's place; the answer is stored as
     * asked, so it is asked once.
     */
    void clearZoneSelection() {
        firstTimeParking = false;
    }

    void saveSelectedCity(int index) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Stores the name, not the index, so indexOfCity maps it back after the list is reloaded.
        editor.putString("city", this.cityNames[index]);
        editor.commit();
    }

    /**
     * Case-insensitive search; a name not in the list gives 0, as i then equals the array length.
     * Example: "zagreb" in {"Split","Zagreb"} gives 1, "Osijek" gives 0.
     */
    final int indexOfCity(String city) {
        int i = 0;
        for (String current : this.cityNames) {
            if (current.equalsIgnoreCase(city)) {
                return i;
            }
            i++;
        }
        return i >= this.cityNames.length ? 0 : i;
    }

    // Picks the nearest city within its radius, falling back to the saved city
    int findNearestCityIndex() {
        // The saved city, default "Zagreb", is the result whenever no city is in range or the
        // location is unknown.
        int index = indexOfCity(this.prefs.getString("city", "Zagreb"));
        if (this.location != null) {
            // City 0 sets the starting distance; the loop goes on from 1.
            ParkingCity city = (ParkingCity) this.cities.get(0);
            Location cityLocation = new Location("");
            cityLocation.setLatitude(Double.parseDouble(city.getLatitude()));
            cityLocation.setLongitude(Double.parseDouble(city.getLongitude()));
            // City 0's distance is the bar even when city 0 lies outside its radius, so a later
            // city wins only if it is nearer than that and within its own radius.
            float nearestDistance = this.location.distanceTo(cityLocation);
            if (nearestDistance <= city.getRadius()) {
                this.nearestCityName = city.getName();
                index = 0;
            }
            // Example: at 3 km from city 0 (radius 5 km) and 2 km from city 1 (radius 10 km), the
            // index becomes 1.
            for (int i = 1; i < this.cities.size(); i++) {
                cityLocation.setLatitude(Double.parseDouble(((ParkingCity) this.cities.get(i)).getLatitude()));
                cityLocation.setLongitude(Double.parseDouble(((ParkingCity) this.cities.get(i)).getLongitude()));
                float distance = this.location.distanceTo(cityLocation);
                if (distance < nearestDistance && distance <= ((ParkingCity) this.cities.get(i)).getRadius()) {
                    this.nearestCityName = ((ParkingCity) this.cities.get(i)).getName();
                    nearestDistance = distance;
                    index = i;
                }
            }
        }
        return index;
    }

    void loadZones() {
        // The request is a form-encoded POST carrying the coordinates; wgsX is longitude and wgsY
        // is latitude.
        if (this.hasLocation) {
            MparkingZoneStore store = new MparkingZoneStore(Format.JSON, this);
            store.addProvider("default", "https://www.auto-club.example/api/rest/2.0/mparking/");
            store.selectProvider("default");
            store.setParser(new ParkingZoneParser());
            store.setUseCache(true);
            store.setFormat(Format.QUERYSTRING);
            store.setConnection(HttpMethod.POST);
            store.setSerializer(new FormEncoder());
            store.setDecorator(new RequestDecorator());
            MparkingZoneParams params = new MparkingZoneParams();
            params.setToken(LanguageUtils.getToken(multilingual));
            params.setOutput("json");
            params.setLang(this.prefs.getString("CHOSEN_LANGUAGE_SYMBOL", multilingual ? "en" : "hr"));
            params.setWgsX(String.valueOf(this.location.getLongitude()));
            params.setWgsY(String.valueOf(this.location.getLatitude()));
            store.setParams(params);
            store.loadAsync(new ParkingContainerCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 returns from the city picker, which leaves its choice in the "city"
        // preference.
        if (requestCode == 101) {
            String currentCityName = this.prefs.getString("city", "Zagreb");
            this.cityIndex = indexOfCity(currentCityName);
            this.cityButton.setText(currentCityName);
            int cityId = indexOfCity(currentCityName);
            // cities must already be loaded, as get throws otherwise; an unknown name falls back
            // to city 0 through indexOfCity.
            this.cityZones = ((ParkingCity) this.cities.get(cityId)).getStore().getItems();
            // The adapter is cleared and refilled so it shows only the chosen city's zones.
            this.zoneAdapter.clear();
            Iterator chosenCityIterator = this.cityZones.iterator();
            while (chosenCityIterator.hasNext()) {
                this.zoneAdapter.add((ParkingZone) chosenCityIterator.next());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking);

        // prefs is set first because the location load and the first-time flag both read it.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.firstTimeParking = this.prefs.getBoolean("firstTimeParkingPayed", true);
       
        setTitle(R.string.mparking_title);
        this.location = loadLastLocation(this.prefs);
        
        // A saved location skips the tracker and enables the network loads that depend on
        // hasLocation.
        if (location == null) {
            locationHelper = new LocationTracker();
            locationHelper.init();
            locationHelper.start(this, locationListener);
        } else {
            hasLocation = true;
        }
        
        
        this.loadingLayout = ((RelativeLayout) findViewById(R.id.loading_layout));

        this.selectedVehicle = Vehicle.getActive(this.database);
        this.vehicleButton = ((Button) findViewById(R.id.vehicle_chooser));
        if(selectedVehicle != null) {
            this.vehicleButton.setText(this.selectedVehicle.getDisplayName());
        }
        this.cityButton = ((Button) findViewById(R.id.city_selector));

        this.emptyLayout = ((EmptyLayout)this.findViewById(R.id.empty_layout));

        this.zonesList = ((ListView) findViewById(R.id.zones));
        this.zonesLayout = ((RelativeLayout) findViewById(R.id.zones_layout));
        this.zoneInfoButton = ((ImageButton) findViewById(R.id.zone_info));

                    
        
        vehicleButton.setOnClickListener(new ParkingVehiclesClickListener(this));
        cityButton.setOnClickListener(new ParkingCitiesClickListener(this));
        this.zonesList.setOnItemClickListener(new ParkingItemClickListener(this));
        this.zoneInfoButton.setOnClickListener(new ParkingZoneInfoClickListener(this));

        // Starts the city load before the adapter exists; the adapter wraps the same zones field.
        setupLogoClick();
        zoneAdapter = new ParkingZoneAdapter(this, this.zones);
        zonesList.setAdapter(this.zoneAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MapUtils.log("ONSTART", "XXXXXXXXX");
        // Re-reads the active vehicle on every start, so a choice made in another screen shows on
        // the button; onCreate has already built the adapter by now.
        this.selectedVehicle = Vehicle.getActive(this.database);
        if (this.selectedVehicle != null) {
            this.vehicleButton.setText(this.selectedVehicle.getDisplayName());
        } else {
            this.vehicleButton.setText(getString(R.string.mparking_choose_vehicle));
        }
        this.zoneAdapter.notifyDataSetChanged();
    }

}
