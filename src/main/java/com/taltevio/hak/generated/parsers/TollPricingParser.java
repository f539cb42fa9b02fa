package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.TollPrices;
import com.taltevio.hak.models.TollPricing;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * The toll of one relation: a JSON object with the keys Distance (km), Notice (text, "" for none)
 * and Prices, an object with the keys CategoryIA, CategoryI, CategoryII, CategoryIII, CategoryIV
 * (prices in kn, with a decimal point).
 */
public final class TollPricingParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(true);
        TollPricing pricing = new TollPricing();
        // Distance, in km, becomes a double.
        pricing.setDistance(getCursor().toDouble(cursor.getOptString("Distance")));
        pricing.setNotice(getCursor().toTrimmedString(cursor.getOptString("Notice")));
        RecordCursor prices = cursor.select("Prices");
        // The nested Prices value is an object, not an array, so it is read in single mode as
        // well.
        prices.setSingleMode(true);
        TollPrices tollPrices = new TollPrices();
        // Prices stay strings in kn, with the decimal point as sent.
        tollPrices.setCategoryIA(getCursor().toTrimmedString(prices.getOptString("CategoryIA")));
        tollPrices.setCategoryI(getCursor().toTrimmedString(prices.getOptString("CategoryI")));
        tollPrices.setCategoryII(getCursor().toTrimmedString(prices.getOptString("CategoryII")));
        tollPrices.setCategoryIII(getCursor().toTrimmedString(prices.getOptString("CategoryIII")));
        tollPrices.setCategoryIV(getCursor().toTrimmedString(prices.getOptString("CategoryIV")));
        prices.store(tollPrices);
        // The whole nested store, not the TollPrices object, is handed to setTollPrices, so
        // callers reach the prices through that collection.
        pricing.setTollPrices(prices.getStore());
        cursor.store(pricing);
        return cursor.getStore();
    }
}
