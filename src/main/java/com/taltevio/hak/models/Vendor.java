/*
 * Vendor model that adds an in-memory selection flag to the generated base class; the base class
 * handles the parceling of every other field.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseVendor;

public class Vendor extends BaseVendor {

    // ------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------

    public static final Parcelable.Creator CREATOR = new VendorCreator();
    /**
     * The Parcel constructor does not restore this flag, and field initializers run after
     * super(in), so a vendor rebuilt from a parcel always starts unselected.
     */
    protected boolean selected = false;

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public Vendor() {
        super();
    }

    public Vendor(Parcel in) {
        super(in);
    }

    // ------------------------------------------------------------------------
    // Methods
    // ------------------------------------------------------------------------

    public final void setSelected(boolean bool) {
        selected = bool;
    }

    public final boolean isSelected() {
        return selected;
    }

}
