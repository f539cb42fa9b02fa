package com.taltevio.hak.generated.parsers;

import android.net.Uri;

import com.taltevio.hak.models.ParkingCity;
import com.taltevio.hak.models.ParkingZone;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * Parking cities with their zones: a JSON array of objects with the keys Name, Longitude, Latitude
 * (decimal degrees), Radius (int, metres), ManagerName, ManagerUrl, ManagerEmail, ManagerPhone,
 * AutodetectZone (true/false) and Zones, an array of objects with the keys ParkingZoneID,
 * ParkingCityID, ShortName (the zone's code), LongName, SmsNumber, HexColor, HexColorAlt, Period
 * (int, minutes), Price, Suffix, Period2 (int, minutes, 0 for no second option), Price2, Suffix2
 * (added to the SMS of the second option), MaxPeriod (int, minutes), DailyPrice, WorkdaysFrom,
 * WorkdaysTo, SaturdayFrom, SaturdayTo, SundayFrom, SundayTo ("HH:mm", "" for none) and Comment.
 */
public final class ParkingCityParser extends Parser {

    /**
     * Two-level read: each city gets its zones from a nested Zones cursor before the city itself
     * is stored.
     */
    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            ParkingCity city = new ParkingCity();
            city.setName(getCursor().toTrimmedString(cursor.getOptString("Name")));
            // Coordinates are kept as text, unlike Radius, which is an int. Parse them before
            // measuring against the city's radius.
            city.setLongitude(getCursor().toTrimmedString(cursor.getOptString("Longitude")));
            city.setLatitude(getCursor().toTrimmedString(cursor.getOptString("Latitude")));
            city.setRadius(getCursor().toInt(cursor.getOptString("Radius")));
            city.setManagerName(getCursor().toTrimmedString(cursor.getOptString("ManagerName")));
            // Uri.parse does not validate its input, so a blank or malformed ManagerUrl still
            // yields a Uri object.
            city.setManagerUrl(Uri.parse(getCursor().toTrimmedString(cursor.getOptString("ManagerUrl"))));
            city.setManagerEmail(getCursor().toTrimmedString(cursor.getOptString("ManagerEmail")));
            city.setManagerPhone(getCursor().toTrimmedString(cursor.getOptString("ManagerPhone")));
            city.setAutodetectZone(getCursor().toBoolean(cursor.getOptString("AutodetectZone")));
            // Zones are selected from the current city's object, so each city's store holds only
            // its own zones.
            RecordCursor zones = cursor.select("Zones");
            zones.setSingleMode(false);
            while (zones.hasNext()) {
                ParkingZone zone = new ParkingZone();
                zone.setParkingZoneID(getCursor().toTrimmedString(zones.getOptString("ParkingZoneID")));
                zone.setParkingCityID(getCursor().toTrimmedString(zones.getOptString("ParkingCityID")));
                zone.setShortName(getCursor().toTrimmedString(zones.getOptString("ShortName")));
                zone.setLongName(getCursor().toTrimmedString(zones.getOptString("LongName")));
                zone.setSmsNumber(getCursor().toTrimmedString(zones.getOptString("SmsNumber")));
                zone.setHexColor(getCursor().toTrimmedString(zones.getOptString("HexColor")));
                zone.setHexColorAlt(getCursor().toTrimmedString(zones.getOptString("HexColorAlt")));
                // Periods are minutes and prices are doubles. A Period2 of 0 means there is no
                // second option, whose SMS carries Suffix2.
                zone.setPeriod(getCursor().toInt(zones.getOptString("Period")));
                zone.setPrice(getCursor().toDouble(zones.getOptString("Price")));
                zone.setSuffix(getCursor().toTrimmedString(zones.getOptString("Suffix")));
                zone.setPeriod2(getCursor().toInt(zones.getOptString("Period2")));
                zone.setPrice2(getCursor().toDouble(zones.getOptString("Price2")));
                zone.setSuffix2(getCursor().toTrimmedString(zones.getOptString("Suffix2")));
                zone.setMaxPeriod(getCursor().toInt(zones.getOptString("MaxPeriod")));
                zone.setDailyPrice(getCursor().toDouble(zones.getOptString("DailyPrice")));
                // Working hours stay "HH:mm" text, with "" where a day has none. They are not
                // turned into times here.
                zone.setWorkdaysFrom(getCursor().toTrimmedString(zones.getOptString("WorkdaysFrom")));
                zone.setWorkdaysTo(getCursor().toTrimmedString(zones.getOptString("WorkdaysTo")));
                zone.setSaturdayFrom(getCursor().toTrimmedString(zones.getOptString("SaturdayFrom")));
                zone.setSaturdayTo(getCursor().toTrimmedString(zones.getOptString("SaturdayTo")));
                zone.setSundayFrom(getCursor().toTrimmedString(zones.getOptString("SundayFrom")));
                zone.setSundayTo(getCursor().toTrimmedString(zones.getOptString("SundayTo")));
                zone.setComment(getCursor().toTrimmedString(zones.getOptString("Comment")));
                zones.store(zone);
            }
            // The zone collection is attached before the city is stored, so every stored city
            // already has its zones.
            city.setStore(zones.getStore());
            cursor.store(city);
        }
        return cursor.getStore();
    }
}
