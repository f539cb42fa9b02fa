/*
 * App configuration model with two entry points: getDefault builds an instance filled with the
 * fallback values from Constants, and saveToPreferences persists an instance's values to
 * SharedPreferences. The same seven settings appear in both: four phone numbers, the assistance
 * GPS threshold, the closest-clubs count and the ads interval.
 */
package com.taltevio.hak.models;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseHakConfiguration;
import com.taltevio.hak.utils.Constants;

public class HakConfiguration extends BaseHakConfiguration {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new HakConfigurationCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public HakConfiguration(final Parcel in) {
        super(in);
    }

    public HakConfiguration() {
        super();
    }


    // ===========================================================
    // Methods
    // ===========================================================

    public final static HakConfiguration getDefault() {
        // Returns a new instance on every call, so a caller can change the result without touching
        // later defaults.
        final HakConfiguration hakConfiguration = new HakConfiguration();

        hakConfiguration.setAdsInterval(Constants.DEFAULT_ADS_INTERVAL);
        hakConfiguration.setAssistanceGpsThreshold(Constants.DEFAULT_ASSISTANCE_GPS_THRESHOLD);
        hakConfiguration.setClubsClosestCount(Constants.DEFAULT_CLUBS_CLOSEST_COUNT);
        hakConfiguration.setPhoneEsAssistance(Constants.DEFAULT_PHONE_ES_ASSISTANCE);
        hakConfiguration.setPhoneEsSkipper(Constants.DEFAULT_PHONE_ES_SKIPPER);
        hakConfiguration.setPhoneHakAssistance(Constants.DEFAULT_PHONE_HAK_ASSISTANCE);
        hakConfiguration.setPhoneHakCustomerService(Constants.DEFAULT_PHONE_HAK_CUSTOMER_SERVICE);

        return hakConfiguration;
    }

    /**
     * Phone numbers are stored as strings and the other three settings as ints; any code reading
     * them back must use the same keys and getter types, because SharedPreferences throws
     * ClassCastException when a key holds the other type.
     */
    public final void saveToPreferences(final SharedPreferences prefs) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Phone_HAK_Assistance", getPhoneHakAssistance());
        editor.putString("Phone_HAK_CustomerService", getPhoneHakCustomerService());
        editor.putString("Phone_ES_Assistance", getPhoneEsAssistance());
        editor.putString("Phone_ES_Skipper", getPhoneEsSkipper());
        editor.putInt("Assistance_GpsThreshold", getAssistanceGpsThreshold());
        editor.putInt("Clubs_ClosestCount", getClubsClosestCount());
        editor.putInt("Ads_Interval", getAdsInterval());
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        editor.commit();
    }
}
