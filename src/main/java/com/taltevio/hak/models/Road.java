/*
 * Road model whose only addition to its base is hasName, which reports whether the sibling road ID
 * holds a usable value.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseRoad;

public class Road extends BaseRoad {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new RoadCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public Road(final Parcel in) {
        super(in);
    }

    public Road() {
        super();
    }


    // ===========================================================
    // Methods
    // ===========================================================

    public final boolean hasName() {
        // True only when the sibling road ID is non-null, is not exactly "null" (compared
        // case-sensitively and untrimmed), and is not blank after trimming.
        return getSiblingRoadID() != null && !getSiblingRoadID().equals("null") && !getSiblingRoadID().trim().equalsIgnoreCase("");
    }
}
