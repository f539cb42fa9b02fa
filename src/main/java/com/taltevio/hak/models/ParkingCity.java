/*
 * Parking city model that adds only the parceling hook: a public static CREATOR field and
 * constructors that build from a parcel or empty by delegating to the base class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseParkingCity;

public class ParkingCity extends BaseParkingCity {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new ParkingCityCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public ParkingCity(final Parcel in) {
        super(in);
    }

    public ParkingCity() {
        super();
    }
}
