/*
 * Map-specific gas station model with no behaviour of its own; it supplies the CREATOR field
 * Android parceling needs and constructors that forward directly to the base class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseGasStationPoiItemForMap;

public class GasStationPoiItemForMap extends BaseGasStationPoiItemForMap {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new GasStationPoiItemForMapCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public GasStationPoiItemForMap(final Parcel in) {
        super(in);
    }

    public GasStationPoiItemForMap() {
        super();
    }
}
