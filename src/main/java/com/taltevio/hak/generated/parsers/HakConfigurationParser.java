/*
 * Reads the club's configuration, which holds the phone numbers and three integer settings, into
 * HakConfiguration models. The payload holds a single object but is walked as an array, so load
 * returns a collection with one element for that object.
 */
package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.HakConfiguration;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * The club's configuration: a JSON array holding one object with the keys Phone_HAK_Assistance,
 * Phone_HAK_CustomerService, Phone_ES_Assistance, Phone_ES_Skipper, Assistance_GpsThreshold (int,
 * metres), Clubs_ClosestCount (int), Ads_Interval (int, seconds).
 */
public final class HakConfigurationParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        // Multi mode is used because the payload is an array, even though it has only one object
        // in it.
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            HakConfiguration configuration = new HakConfiguration();
            configuration.setPhoneHakAssistance(getCursor().toTrimmedString(cursor.getOptString("Phone_HAK_Assistance")));
            configuration.setPhoneHakCustomerService(getCursor().toTrimmedString(cursor.getOptString("Phone_HAK_CustomerService")));
            configuration.setPhoneEsAssistance(getCursor().toTrimmedString(cursor.getOptString("Phone_ES_Assistance")));
            configuration.setPhoneEsSkipper(getCursor().toTrimmedString(cursor.getOptString("Phone_ES_Skipper")));
            // The threshold (metres), the closest-club count and the ad interval (seconds) go
            // through toInt, while the phone numbers above stay trimmed strings.
            configuration.setAssistanceGpsThreshold(getCursor().toInt(cursor.getOptString("Assistance_GpsThreshold")));
            configuration.setClubsClosestCount(getCursor().toInt(cursor.getOptString("Clubs_ClosestCount")));
            configuration.setAdsInterval(getCursor().toInt(cursor.getOptString("Ads_Interval")));
            cursor.store(configuration);
        }
        return cursor.getStore();
    }
}
