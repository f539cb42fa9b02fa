/*
 * Runs once when the process starts, before any activity. It installs AppState as the Typecaster
 * instance, starts the shared CacheManager with the application context, initializes Config and
 * then applies AppDefaults. Only after that are hak_multilingual and the service ids read. It
 * applies the stored language the same way HakActivity does. It then passes the Crittercism app id
 * and a UUID derived from telephony and Settings identifiers to Crittercism.
 */
package com.taltevio.hak;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.crittercism.app.Crittercism;
import com.taltevio.hak.generated.AppDefaults;
import com.taltevio.hak.utils.AppState;

import hr.taltevio.data.config.Config;
import hr.taltevio.data.typecast.Typecaster;
import hr.taltevio.io.cache.CacheManager;
import hr.taltevio.io.cache.CacheManagerFactory;

import java.util.Locale;
import java.util.UUID;

public class HakApplication extends Application {

    private AppState appHelper;

    // Da li se koristi engleski jezik?
    private boolean multilingual = false;

    @Override
    public void onCreate() {

        appHelper = new AppState();
        // Set first so anything that uses Typecaster later in this method finds an instance.
        Typecaster.setInstance(appHelper);

        // CacheManager
        CacheManager cacheManager = CacheManagerFactory.getInstance();
        cacheManager.setContext(this);
        cacheManager.start();

        // Must precede the Config.getBoolean and getString calls below, and the defaults must be
        // assigned after init.
        Config.init();
        // assign default config values
        AppDefaults.setDefaults();

        multilingual = Config.getBoolean("hak_multilingual");

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String isoLanguageSymbol = sharedPref.getString("CHOSEN_LANGUAGE_SYMBOL", multilingual ? "en" : "hr");

        Locale locale = new Locale(isoLanguageSymbol);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // CRITTERCISM
        Crittercism.a(this, Config.getString("crittercismAppId"));

        // deviceId
        String deviceId,simSerialNumber,androidId;
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating with "" turns a null identifier into the text "null" instead of throwing
        // on hashCode.
        deviceId = ""+tm.getDeviceId();
        simSerialNumber = ""+tm.getSimSerialNumber();
        androidId = ""+android.provider.Settings.Secure.getString(getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
        // The high 64 bits come from the Android ID's hash. The low 64 bits are the device-id hash
        // shifted left by 32, combined by OR with the SIM serial hash.
        UUID deviceUuid = new UUID(androidId.hashCode(),((long)deviceId.hashCode() << 32) | simSerialNumber.hashCode() );

        Crittercism.a(deviceUuid.toString());
    }

}
