/*
 * Contact reply model that contributes only the public static CREATOR field required for Android
 * parceling and two constructors, one from a parcel and one empty, both delegating upward.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseContactReply;

public class ContactReply extends BaseContactReply {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new ContactReplyCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public ContactReply(final Parcel in) {
        super(in);
    }

    public ContactReply() {
        super();
    }
}
