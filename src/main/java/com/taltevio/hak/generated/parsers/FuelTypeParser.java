package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.FuelType;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * Fuel groups: a JSON array of objects with the keys FuelID (e.g. "ES95") and FuelName. None is
 * chosen; the filter screen chooses one.
 */
public final class FuelTypeParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            FuelType fuel = new FuelType();
            // FuelID stays a string such as "ES95", not a number.
            fuel.setFuelID(getCursor().toTrimmedString(cursor.getOptString("FuelID")));
            fuel.setFuelName(getCursor().toTrimmedString(cursor.getOptString("FuelName")));
            // Every fuel starts unchosen, so a freshly loaded list carries no selection until the
            // filter screen sets one.
            fuel.setChosen(false);
            cursor.store(fuel);
        }
        return cursor.getStore();
    }
}
