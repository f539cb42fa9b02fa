/*
 * Vehicle info model with no state of its own: both constructors delegate to the generated base
 * class, and CREATOR rebuilds instances from a Parcel.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseVehicleInfo;

public class VehicleInfo extends BaseVehicleInfo {

    // ------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------

    public static final Parcelable.Creator CREATOR = new VehicleInfoCreator();

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public VehicleInfo() {
        super();
    }

    /**
     * Reads exactly what the base class wrote, since this class adds no fields.
     */
    public VehicleInfo(Parcel in) {
        super(in);
    }

}
