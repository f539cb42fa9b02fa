package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.Partner;
import com.taltevio.hak.models.PartnerCategory;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * Partner categories with their partners: a JSON array of objects with the keys CategoryID (int),
 * Name, Thumbnail (icon file, "servis.png" for the marker poi_servis), Count (int) and Partners,
 * an array of objects with PartnerID (int), CategoryID (int), Name, Location, WGS_Y (latitude),
 * WGS_X (longitude), Headline, IsHP, IsSYC, IsOther (true/false) and ImageName.
 */
public final class PartnerCategoryParser extends Parser {

    /**
     * Each category is stored with its partners attached. The Partners array is read through a
     * nested cursor for each category.
     */
    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            PartnerCategory category = new PartnerCategory();
            category.setCategoryID(getCursor().toInt(cursor.getOptString("CategoryID")));
            category.setName(getCursor().toTrimmedString(cursor.getOptString("Name")));
            category.setThumbnail(getCursor().toTrimmedString(cursor.getOptString("Thumbnail")));
            // Count is taken as the server sends it and is not derived from the partners read
            // below.
            category.setCount(getCursor().toInt(cursor.getOptString("Count")));
            RecordCursor partners = cursor.select("Partners");
            partners.setSingleMode(false);
            while (partners.hasNext()) {
                Partner partner = new Partner();
                partner.setPartnerID(getCursor().toInt(partners.getOptString("PartnerID")));
                partner.setCategoryID(getCursor().toInt(partners.getOptString("CategoryID")));
                partner.setName(getCursor().toTrimmedString(partners.getOptString("Name")));
                partner.setLocation(getCursor().toTrimmedString(partners.getOptString("Location")));
                // WGS_Y is the latitude and WGS_X the longitude. Exchanging the keys here would
                // swap a partner's coordinates.
                partner.setLatitude(getCursor().toDouble(partners.getOptString("WGS_Y")));
                partner.setLongitude(getCursor().toDouble(partners.getOptString("WGS_X")));
                partner.setHeadline(getCursor().toTrimmedString(partners.getOptString("Headline")));
                // The three flags are read as independent booleans, and nothing here makes them
                // exclusive.
                partner.setIsHP(getCursor().toBoolean(partners.getOptString("IsHP")));
                partner.setIsSYC(getCursor().toBoolean(partners.getOptString("IsSYC")));
                partner.setIsOther(getCursor().toBoolean(partners.getOptString("IsOther")));
                partner.setImageName(getCursor().toTrimmedString(partners.getOptString("ImageName")));
                partners.store(partner);
            }
            // Partners are attached before the category is stored.
            category.setStore(partners.getStore());
            cursor.store(category);
        }
        return cursor.getStore();
    }
}
