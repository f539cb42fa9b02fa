/*
 * Container model that only supplies the parceling hook: a public static CREATOR field and
 * constructors, one from a parcel and one empty, that delegate to the base class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseStringContainer;

public class StringContainer extends BaseStringContainer {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new StringContainerCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public StringContainer(final Parcel in) {
        super(in);
    }

    public StringContainer() {
        super();
    }
}
