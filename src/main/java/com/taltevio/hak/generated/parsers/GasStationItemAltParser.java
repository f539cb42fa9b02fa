package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.GasStationPoiItem;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * Gas stations with the price of the chosen fuel: a JSON array of objects with the keys of a POI
 * (PoiID, Alias, CategoryID = vendor id, CategoryName, ParentCategoryID, ParentCategoryName,
 * ImagePath, Name, WGS_X, WGS_Y, Distance) and MPrice (number), MDate, MTrend.
 */
public final class GasStationItemAltParser extends Parser {

    /**
     * Reads the same POI keys as PoiItemParser plus the price fields, but writes them to
     * GasStationPoiItem through setWGSX and setWGSY.
     */
    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            GasStationPoiItem item = new GasStationPoiItem();
            item.setPoiID(getCursor().toInt(cursor.getOptString("PoiID")));
            item.setAlias(getCursor().toTrimmedString(cursor.getOptString("Alias")));
            // CategoryID holds the same integer a vendor carries as PoiCategoryID in VendorParser.
            item.setCategoryID(getCursor().toInt(cursor.getOptString("CategoryID")));
            item.setCategoryName(getCursor().toTrimmedString(cursor.getOptString("CategoryName")));
            item.setParentCategoryID(getCursor().toInt(cursor.getOptString("ParentCategoryID")));
            item.setParentCategoryName(getCursor().toTrimmedString(cursor.getOptString("ParentCategoryName")));
            item.setImagePath(getCursor().toTrimmedString(cursor.getOptString("ImagePath")));
            item.setName(getCursor().toTrimmedString(cursor.getOptString("Name")));
            item.setWGSX(getCursor().toDouble(cursor.getOptString("WGS_X")));
            item.setWGSY(getCursor().toDouble(cursor.getOptString("WGS_Y")));
            item.setDistance(getCursor().toInt(cursor.getOptString("Distance")));
            // MPrice becomes a double, unlike the country prices in GasCountryParser, which stay
            // strings. MDate and MTrend stay text.
            item.setMprice(getCursor().toDouble(cursor.getOptString("MPrice")));
            item.setMDate(getCursor().toTrimmedString(cursor.getOptString("MDate")));
            item.setMTrend(getCursor().toTrimmedString(cursor.getOptString("MTrend")));
            cursor.store(item);
        }
        return cursor.getStore();
    }
}
