/*
 * Gas station point-of-interest model that adds map and display helpers to its base. getGeoPoint
 * converts the stored WGS coordinates to a map point, getDisplayText builds a one- or two-line
 * label from the category names, and getIdAsString returns the name field as the item's string ID.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.maps.GeoPoint;
import com.taltevio.hak.generated.models.BaseGasStationPoiItem;

public class GasStationPoiItem extends BaseGasStationPoiItem {
    // ===========================================================
    // Fields
    // ===========================================================

    public final static Parcelable.Creator CREATOR = new GasStationPoiItemCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public GasStationPoiItem(final Parcel in) {
        super(in);
    }

    /**
     * Stores the given ID in the name field, which is what getIdAsString later returns.
     */
    public GasStationPoiItem(final String itemID) {
        super();
        setName(itemID);
    }

    public GasStationPoiItem() {
        super();
    }


    // ===========================================================
    // Methods
    // ===========================================================

    public final GeoPoint getGeoPoint() {
        // GeoPoint takes microdegrees with latitude first, so Y is passed as latitude and X as
        // longitude; e.g. 45.5 becomes 45500000, and the int cast truncates toward zero.
        final int newX = (int) (getWGSX() * 1E6);
        final int newY = (int) (getWGSY() * 1E6);
        return new GeoPoint(newY, newX);
    }

    public final String getDisplayText() {
        final StringBuilder builder = new StringBuilder();
        // The parent line is skipped when the parent name is null, blank or the literal "null" in
        // any case; otherwise it is trimmed and put above the category name.
        if (getParentCategoryName() != null && !getParentCategoryName().trim().equalsIgnoreCase("") && !getParentCategoryName().trim().equalsIgnoreCase("null")) {
            builder.append(getParentCategoryName().trim()).append("\n");
        }
        return builder.append(getCategoryName()).toString();
    }

    public final String getIdAsString() {
        // Concatenating with "" turns the name into a String whatever type getName returns.
        return "" + getName();
    }
}
