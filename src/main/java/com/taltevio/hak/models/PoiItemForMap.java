/*
 * Map variant of the point-of-interest model with no logic of its own; it provides the CREATOR
 * field for Android parceling and constructors that delegate to the base class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BasePoiItemForMap;

public class PoiItemForMap extends BasePoiItemForMap {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new PoiItemForMapCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public PoiItemForMap(final Parcel in) {
        super(in);
    }

    public PoiItemForMap() {
        super();
    }
}
