/*
 * Extends the generated toll pricing model with two checks made on its data; parceling is left
 * entirely to the base class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseTollPricing;

public class TollPricing extends BaseTollPricing {

    // ------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------

    public static final Parcelable.Creator CREATOR = new TollPricingCreator();

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public TollPricing() {
        super();
    }

    public TollPricing(Parcel in) {
        super(in);
    }

    // ------------------------------------------------------------------------
    // Methods
    // ------------------------------------------------------------------------

    public final boolean hasText() {
        // True only when the notice is non-null, is not the text "null" in any letter case, and is
        // not blank after trimming; for example, "   " gives false.
        return getNotice() != null &&
                !getNotice().equalsIgnoreCase("null") &&
                !getNotice().trim().equalsIgnoreCase("");
    }

    public final boolean hasPositivePrice() {
        // Tests the distance value: 0.0 or -1 give false, and any value above zero gives true; NaN
        // also gives true, since the comparison fails.
        return !(getDistance() <= 0.0);
    }
}
