/*
 * Base activity for the app's screens. In onCreate it opens a writable SQLite database through
 * DatabaseHelper for subclasses, and onDestroy closes the helper. On create, resume and
 * configuration change it applies the language code saved under CHOSEN_LANGUAGE_SYMBOL to the
 * default locale and to the base context's resources. onStart and onStop bracket a Flurry session.
 * Subclasses also get dialog, toast and title helpers, and each title helper wires the logo button
 * to HakHomeButtonListener. Static helpers save the last known location to shared preferences and
 * read it back, as string coordinates, a time in milliseconds and a float accuracy.
 */
package com.taltevio.hak;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.taltevio.cti.R;
import com.taltevio.hak.utils.DatabaseHelper;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.MapUtils;

import hr.taltevio.data.config.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HakActivity extends Activity {

    /**
     * Looked up again by each title helper rather than cached once, so it always refers to the
     * current content view.
     */
    private TextView titleView;

    // default language is English when the app is multilingual
    protected boolean multilingual = false;

    // Database
    protected SQLiteDatabase database;
    /**
     * Opened in onCreate and closed in onDestroy; subclasses reach the database only through the
     * protected field.
     */
    private DatabaseHelper dbHelper;


    // Activity methods

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);

        // setting up database
        dbHelper = new DatabaseHelper(this);
        // Opened before any subclass code runs after super.onCreate, so subclasses can query right
        // away.
        database = dbHelper.getWritableDatabase();

        // Must be read before the preference lookup, because it picks the fallback language when
        // none has been chosen.
        multilingual = Config.getBoolean("hak_multilingual");

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // With no saved choice this yields "en" if multilingual is set, otherwise "hr".
        String isoLanguageSymbol = sharedPref.getString("CHOSEN_LANGUAGE_SYMBOL", multilingual ? "en" : "hr");

        Locale locale = new Locale(isoLanguageSymbol);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updating the resources makes the following getString calls and layout inflation resolve
        // strings in the chosen language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // ODDJAVA DATABASE
        dbHelper.close();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Re-read on every resume, so a language saved while this activity was in the background
        // takes effect when it returns.
        String isoLanguageSymbol = sharedPref.getString("CHOSEN_LANGUAGE_SYMBOL", multilingual ? "en" : "hr");

        Locale locale = new Locale(isoLanguageSymbol);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String isoLanguageSymbol = sharedPref.getString("CHOSEN_LANGUAGE_SYMBOL", multilingual ? "en" : "hr");
        Locale locale = new Locale(isoLanguageSymbol);
        Locale.setDefault(locale);
        // The stored locale becomes the default and the incoming configuration's locale, which
        // is what gets pushed to the resources.
        newConfig.locale = locale;
        // Without this step a system configuration change would restore the device language in the
        // resources.
        getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onEndSession in onStop, so one session spans each visible period of the
        // activity.
        FlurryAgent.onStartSession(this, Config.getString("flurryAndroidID"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }


    // Public methods
    
    public final void showErrorDialog(boolean finishing, String...params) {
        // Builds the dialog from the varargs. Example: showErrorDialog(true) shows the no-internet
        // text, showErrorDialog(true, "x") shows "x", and showErrorDialog(true, "x", "T") also
        // sets the title "T". The title is set only when exactly two params are passed.
        String message = getString(R.string.gen_no_internet_data);

        if (params.length != 0)
            message = params[0];

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok),
                        new HakExitDialogListener(this, finishing));

        if (params.length == 2)
            builder.setTitle(params[1]);

        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void showMessageDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // The title is the literal "HAK", whatever language is active.
        alertDialog.setTitle("HAK");
        alertDialog.setMessage(message);

        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton(getString(R.string.ok),
                new HakDialogCancelListener(this));

        AlertDialog alert = alertDialog.create();
        alert.show();
    }
    
    public final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.gen_no_internet_data))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok), new HakCancelDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final void hideTitle() {
        // Requires a content view that contains R.id.title_textview and R.id.logo. Called before
        // setContentView, findViewById returns null and this line throws.
        titleView = (TextView) findViewById(R.id.title_textview);
        titleView.setVisibility(View.GONE);
        setupLogoClick();
    }

    public final void setTitleText(String text) {
        titleView = (TextView) findViewById(R.id.title_textview);
        titleView.setText(text);
        setupLogoClick();
    }

    /**
     * Overrides the framework title so the resource text lands in the layout's own title view
     * instead of the window title.
     */
    @Override
    public void setTitle(int text) {
        titleView = (TextView) findViewById(R.id.title_textview);
        titleView.setText(getString(text));
        setupLogoClick();
    }

    protected final String getDensityQualifier() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        String qualifier = "";
        // Maps screen density to the three qualifiers "low", "medium" and "high". Both HIGH and
        // XHIGH give "high", and MEDIUM or any other density value (for example DENSITY_TV) gives
        // "medium".
        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                qualifier = "high";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                qualifier = "medium";
                break;
            case DisplayMetrics.DENSITY_LOW:
                qualifier = "low";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                qualifier = "high";
                break;
            default:
                qualifier = "medium";
                break;
        }

        return qualifier;
    }

    
    // Private methods

    private void setupLogoClick() {
        // Setting the listener again on each title call replaces the earlier one, so repeated
        // calls are harmless.
        ImageButton logo = (ImageButton) findViewById(R.id.logo);
        logo.setOnClickListener(new HakHomeButtonListener(this));
    }


    // static methods
    protected static void logDebug(String message) {
        // Every message is logged under the fixed tag "ANA".
        MapUtils.log("ANA", message);
    }

    /**
     * Returns the template unchanged if replace throws. For example a null pattern or replacement
     * gives back the template, and a null template comes back as null.
     */
    protected static String replaceSafely(String template, String pattern, String replacement) {
        try {
            return template.replace(pattern, replacement);
        } catch (Exception e) {
            return template;
        }
    }

     /**
      * Keeps one "best" fix in preferences. A new fix replaces the stored one when none is stored,
      * when the stored one is older than five minutes, when the new fix is more accurate, or when
      * the two accuracy circles do not overlap. Otherwise the stored fix is kept.
      */
     protected static void saveLocation(SharedPreferences sharedPref, Location location) {

        // moramo imati valjanu lokaciju
        if (sharedPref == null || location == null)
            return;

        String last_latitude = sharedPref.getString("LAST_KNOWN_LATITUDE", null);
        String last_longitude = sharedPref.getString("LAST_KNOWN_LONGITUDE", null);
        String last_time = sharedPref.getString("LAST_KNOWN_LOCATION_TIME", null);
        // 200 is used as the accuracy when the key has never been written.
        Float last_accuracy = sharedPref.getFloat("LAST_KNOWN_ACCURACY", 200);
        Calendar calendar = Calendar.getInstance();
        Date current_date = calendar.getTime();
        Date last_date;
        
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+1"));

        // Ako je prazno, samo sejvaj koordinate
        if (last_latitude == null || last_longitude == null || last_time == null) {
            String current_latitude = String.valueOf(location.getLatitude());
            String current_longitude = String.valueOf(location.getLongitude());
            Float current_accuracy = location.getAccuracy();
            String current_time = String.valueOf(calendar.getTime().getTime());

            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("LAST_KNOWN_LATITUDE", current_latitude);
            editor.putString("LAST_KNOWN_LONGITUDE", current_longitude);
            // Stored as epoch milliseconds in string form, so the else branch can read it back
            // with Long.parseLong.
            editor.putString("LAST_KNOWN_LOCATION_TIME", String.valueOf(current_date.getTime()));
            editor.putFloat("LAST_KNOWN_ACCURACY", current_accuracy);
            editor.commit();

            MapUtils.log("Updateam lokaciju korisnika:", "nije postojala");
            
        } else {
        
            // provjerimo koordinate
            last_date = new Date(Long.parseLong(sharedPref.getString("LAST_KNOWN_LOCATION_TIME", "")));
            // 1000 * 60 * 5 = 300000 ms, five minutes, well within int range.
            Date comparison_date = new Date(current_date.getTime() - 1000 * 60 * 5);
            
            // Rebuilt only so distanceTo can compare the stored point with the new fix.
            Location last_location = new Location("");
            last_location.setLatitude(Double.parseDouble(last_latitude));
            last_location.setLongitude(Double.parseDouble(last_longitude));
            last_location.setAccuracy(last_accuracy);

            // ako starija od 5 minuta
            if (last_date.before(comparison_date)) {

                MapUtils.log("Updateam lokaciju korisnika:", "prestara je");
                
                SharedPreferences.Editor editor = sharedPref.edit();
                String current_latitude = String.valueOf(location.getLatitude());
                String current_longitude = String.valueOf(location.getLongitude());

                editor.putString("LAST_KNOWN_LATITUDE", current_latitude);
                editor.putString("LAST_KNOWN_LONGITUDE", current_longitude);
                editor.putString("LAST_KNOWN_LOCATION_TIME", String.valueOf(current_date.getTime()));
                editor.putFloat("LAST_KNOWN_ACCURACY", location.getAccuracy());
                editor.commit();

            // ako je od prije gora preciznost od trenutne
            } else if (location.getAccuracy() < last_accuracy) {

                MapUtils.log("Updateam lokaciju korisnika:", "veća to\u010dnost");
                
                SharedPreferences.Editor editor = sharedPref.edit();
                String current_latitude = String.valueOf(location.getLatitude());
                String current_longitude = String.valueOf(location.getLongitude());

                editor.putString("LAST_KNOWN_LATITUDE", current_latitude);
                editor.putString("LAST_KNOWN_LONGITUDE", current_longitude);
                editor.putString("LAST_KNOWN_LOCATION_TIME", String.valueOf(current_date.getTime()));
                editor.putFloat("LAST_KNOWN_ACCURACY", location.getAccuracy());
                editor.commit();

            // ako prve dvije nisu zadovoljene, trenutnu uzmi samo ako nema preklapanja
            } else if (last_location.distanceTo(location) >= (location.getAccuracy() + last_accuracy)) {

                MapUtils.log("Updateam lokaciju korisnika:", "nova je, manja to\u010dnost, ali nema preklapanja");

                SharedPreferences.Editor editor = sharedPref.edit();
                String current_latitude = String.valueOf(location.getLatitude());
                String current_longitude = String.valueOf(location.getLongitude());

                editor.putString("LAST_KNOWN_LATITUDE", current_latitude);
                editor.putString("LAST_KNOWN_LONGITUDE", current_longitude);
                editor.putString("LAST_KNOWN_LOCATION_TIME", String.valueOf(current_date.getTime()));
                editor.putFloat("LAST_KNOWN_ACCURACY", location.getAccuracy());
                editor.commit();

            // ako baš nemam sreće, spremaj staro
            } else {
                // Nothing is written here, so the stored time is not refreshed and the fix ages
                // toward the five-minute rule.
                MapUtils.log("Nisam spremila", location.toString());
                
            }
        }
    }

    /**
     * Returns the stored fix without checking its age. When a coordinate is missing it returns
     * null, unless LanguageUtils.DEBUG is set. A missing accuracy becomes 200.
     */
    protected static Location loadLastLocation(SharedPreferences sharedPref) {
        Location location = null;

        MapUtils.log("Dohva\u0107am lokaciju korisnika:", "");

        String latitude = sharedPref.getString("LAST_KNOWN_LATITUDE", null);
        String longitude = sharedPref.getString("LAST_KNOWN_LONGITUDE", null);
        Float accuracy = sharedPref.getFloat("LAST_KNOWN_ACCURACY", 200);

        if (!(latitude == null || longitude == null)) {
            location = new Location("");
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
            location.setAccuracy(accuracy);

        // DEBUG TEMA
        } else if (LanguageUtils.DEBUG) {
            location = new Location("");
            location.setLatitude(45.777745);
            location.setLongitude(15.999881);
            location.setAccuracy(accuracy);
        }

        return location;
    }
}
