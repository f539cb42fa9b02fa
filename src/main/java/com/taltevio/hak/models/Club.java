/*
 * Club model that only adds what Android parceling needs: a public static CREATOR field and a
 * parcel constructor, next to a no-argument constructor, both forwarding to the base class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseClub;

public class Club extends BaseClub {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new ClubCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public Club(final Parcel in) {
        super(in);
    }

    public Club() {
        super();
    }
}
