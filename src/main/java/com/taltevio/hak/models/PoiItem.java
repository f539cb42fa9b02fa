/*
 * Point-of-interest model with the same helpers as the gas-station variant: getGeoPoint converts
 * its WGS coordinates to a map point, getDisplayText builds a label from the parent and own
 * category names, and getIdAsString returns the name as the ID.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.maps.GeoPoint;
import com.taltevio.hak.generated.models.BasePoiItem;

public class PoiItem extends BasePoiItem {
    // ===========================================================
    // Fields
    // ===========================================================

    public final static Parcelable.Creator CREATOR = new PoiItemCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public PoiItem(final Parcel in) {
        super(in);
    }

    /**
     * The given ID is stored in the name field, which getIdAsString returns.
     */
    public PoiItem(final String itemID) {
        super();
        setName(itemID);
    }

    public PoiItem() {
        super();
    }


    // ===========================================================
    // Methods
    // ===========================================================

    public final GeoPoint getGeoPoint() {
        // Y is passed as latitude and X as longitude, both in microdegrees; e.g. 15.5 becomes
        // 15500000, truncated toward zero by the cast.
        final int newX = (int) (getWgsX() * 1E6);
        final int newY = (int) (getWgsY() * 1E6);
        return new GeoPoint(newY, newX);
    }

    public final String getDisplayText() {
        final StringBuilder builder = new StringBuilder();
        // Adds the trimmed parent name on its own line only when it is non-null, non-blank and not
        // "null" in any case.
        if (getParentCategoryName() != null && !getParentCategoryName().trim().equalsIgnoreCase("") && !getParentCategoryName().trim().equalsIgnoreCase("null")) {
            builder.append(getParentCategoryName().trim()).append("\n");
        }
        return builder.append(getCategoryName()).toString();
    }

    public final String getIdAsString() {
        // Concatenating with "" turns the name into a String whatever getName returns.
        return "" + getName();
    }
}
