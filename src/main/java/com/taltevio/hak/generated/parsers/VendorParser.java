package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.Vendor;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * Gas station vendors: a JSON array of objects with the keys PoiCategoryID (int, the id the
 * stations carry as CategoryID), Name, ImagePath (logo URL).
 */
public final class VendorParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            Vendor vendor = new Vendor();
            // Both this id and a station's CategoryID go through toInt, so they compare as ints.
            vendor.setPoiCategoryId(getCursor().toInt(cursor.getOptString("PoiCategoryID")));
            vendor.setName(getCursor().toTrimmedString(cursor.getOptString("Name")));
            vendor.setImagePath(getCursor().toTrimmedString(cursor.getOptString("ImagePath")));
            cursor.store(vendor);
        }
        return cursor.getStore();
    }
}
