package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.StringContainer;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * The parking zone at a place: a JSON object with the key Value, the zone's name (e.g. "Zona 2",
 * whose digits are the zone's code), or "?" when the place is in no zone.
 */
public final class ParkingZoneParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(true);
        StringContainer container = new StringContainer();
        // Value is kept whole. The zone code has to be taken from its digits, and "?" must be
        // checked for before doing so.
        container.setValue(getCursor().toTrimmedString(cursor.getOptString("Value")));
        cursor.store(container);
        return cursor.getStore();
    }
}
