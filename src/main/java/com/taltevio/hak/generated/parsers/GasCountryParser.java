/*
 * Turns the fuel-price feed into GasCountry models, one for each object in the array. Each field
 * is read by key from the cursor's current object and passed through the base parser's converters.
 * Only MemberOfEU becomes a boolean; every other field, including the prices and the rate, stays a
 * trimmed string. The cursor's store collects the models, and load returns that store.
 */
package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.GasCountry;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * Fuel prices in European countries: a JSON array of objects with the keys IsoAlpha2, VehicleCode,
 * MemberOfEU (boolean), SourceName (the native name), CroatianName, EnglishName, IconName,
 * LocalCurrency, the prices Local95, Local98, LocalDiesel, LocalLPG and the same in euros
 * (Local95inEuros ...) as decimal strings ("" where none), EuroRate (euros per local unit) and
 * TimestampEntered ("/Date(ms)/").
 */
public final class GasCountryParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        // The feed is an array, so the cursor walks its objects one by one rather than reading a
        // single object.
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            GasCountry country = new GasCountry();
            country.setIsoAlpha2(getCursor().toTrimmedString(cursor.getOptString("IsoAlpha2")));
            country.setVehicleCode(getCursor().toTrimmedString(cursor.getOptString("VehicleCode")));
            country.setMemberOfEU(getCursor().toBoolean(cursor.getOptString("MemberOfEU")));
            country.setSourceName(getCursor().toTrimmedString(cursor.getOptString("SourceName")));
            country.setCroatianName(getCursor().toTrimmedString(cursor.getOptString("CroatianName")));
            country.setEnglishName(getCursor().toTrimmedString(cursor.getOptString("EnglishName")));
            country.setIconName(getCursor().toTrimmedString(cursor.getOptString("IconName")));
            country.setLocalCurrency(getCursor().toTrimmedString(cursor.getOptString("LocalCurrency")));
            // Prices stay strings rather than numbers, so a country with no price for a fuel keeps
            // its empty value.
            country.setLocal95(getCursor().toTrimmedString(cursor.getOptString("Local95")));
            country.setLocal98(getCursor().toTrimmedString(cursor.getOptString("Local98")));
            country.setLocalDiesel(getCursor().toTrimmedString(cursor.getOptString("LocalDiesel")));
            country.setLocalLPG(getCursor().toTrimmedString(cursor.getOptString("LocalLPG")));
            country.setEuroRate(getCursor().toTrimmedString(cursor.getOptString("EuroRate")));
            country.setLocal95inEuros(getCursor().toTrimmedString(cursor.getOptString("Local95inEuros")));
            country.setLocal98inEuros(getCursor().toTrimmedString(cursor.getOptString("Local98inEuros")));
            country.setLocalDieselinEuros(getCursor().toTrimmedString(cursor.getOptString("LocalDieselinEuros")));
            country.setLocalLPGinEuros(getCursor().toTrimmedString(cursor.getOptString("LocalLPGinEuros")));
            // The "/Date(ms)/" form is stored as it arrives; nothing here extracts the
            // milliseconds.
            country.setTimestampEntered(getCursor().toTrimmedString(cursor.getOptString("TimestampEntered")));
            // Each country is stored inside the loop, because the store is the only place it is
            // kept once the next object is read.
            cursor.store(country);
        }
        return cursor.getStore();
    }
}
