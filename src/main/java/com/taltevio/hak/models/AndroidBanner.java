/*
 * Model class that adds nothing to its base beyond the parceling hook: it exposes the CREATOR
 * field Android looks up when rebuilding instances, plus two constructors that simply hand off to
 * the base class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseAndroidBanner;

public class AndroidBanner extends BaseAndroidBanner {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new AndroidBannerCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public AndroidBanner(final Parcel in) {
        super(in);
    }

    public AndroidBanner() {
        super();
    }
}
