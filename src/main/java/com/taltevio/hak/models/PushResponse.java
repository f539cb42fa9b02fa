/*
 * Push response model that adds only the CREATOR field needed for Android parceling and two
 * pass-through constructors, one reading from a parcel and one creating an empty instance.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BasePushResponse;

public class PushResponse extends BasePushResponse {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new PushResponseCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public PushResponse(final Parcel in) {
        super(in);
    }

    public PushResponse() {
        super();
    }
}
