package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseTollStation;

/**
 * Toll station model; all fields and parceling come from the generated base.
 */
public class TollStation extends BaseTollStation {

    // ------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------

    public static final Parcelable.Creator CREATOR = new TollStationCreator();

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public TollStation() {
        super();
    }

    /**
     * Restores the fields written by the base class, in the order it wrote them.
     */
    public TollStation(Parcel in) {
        super(in);
    }

}
