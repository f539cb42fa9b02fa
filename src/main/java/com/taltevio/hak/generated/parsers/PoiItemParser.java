package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.PoiItem;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * POIs, for a list or a map: a JSON array of objects with the keys PoiID (int), Alias, CategoryID
 * (int), CategoryName, ParentCategoryID (int), ParentCategoryName, ImagePath (icon URL), Name,
 * WGS_X (longitude), WGS_Y (latitude), Distance (int, metres).
 */
public final class PoiItemParser extends Parser {

    /**
     * Reads the same keys as the POI part of GasStationItemAltParser, without the price fields.
     * Coordinates go to setWgsX and setWgsY.
     */
    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            PoiItem item = new PoiItem();
            item.setPoiID(getCursor().toInt(cursor.getOptString("PoiID")));
            item.setAlias(getCursor().toTrimmedString(cursor.getOptString("Alias")));
            item.setCategoryID(getCursor().toInt(cursor.getOptString("CategoryID")));
            item.setCategoryName(getCursor().toTrimmedString(cursor.getOptString("CategoryName")));
            item.setParentCategoryID(getCursor().toInt(cursor.getOptString("ParentCategoryID")));
            item.setParentCategoryName(getCursor().toTrimmedString(cursor.getOptString("ParentCategoryName")));
            item.setImagePath(getCursor().toTrimmedString(cursor.getOptString("ImagePath")));
            item.setName(getCursor().toTrimmedString(cursor.getOptString("Name")));
            // WGS_X is the longitude and WGS_Y the latitude, so X comes first here even though the
            // usual order is latitude first.
            item.setWgsX(getCursor().toDouble(cursor.getOptString("WGS_X")));
            item.setWgsY(getCursor().toDouble(cursor.getOptString("WGS_Y")));
            // Distance is in metres, stored as an int.
            item.setDistance(getCursor().toInt(cursor.getOptString("Distance")));
            cursor.store(item);
        }
        return cursor.getStore();
    }
}
