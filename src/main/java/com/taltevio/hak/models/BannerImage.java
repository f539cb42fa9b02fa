/*
 * Banner image model with no behaviour of its own; it supplies the public static CREATOR field
 * that Android parceling requires and constructors that only pass through to the base class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseBannerImage;

public class BannerImage extends BaseBannerImage {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new BannerImageCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public BannerImage(final Parcel in) {
        super(in);
    }

    public BannerImage() {
        super();
    }
}
