/*
 * Selected toll information model with no behaviour of its own; it exposes the public static
 * CREATOR field for Android parceling and constructors that forward to the base class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseSelectedTollInfo;

public class SelectedTollInfo extends BaseSelectedTollInfo {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new SelectedTollInfoCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public SelectedTollInfo(final Parcel in) {
        super(in);
    }

    public SelectedTollInfo() {
        super();
    }
}
