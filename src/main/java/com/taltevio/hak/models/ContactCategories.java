/*
 * Contact category model with no members beyond the parceling hook: the CREATOR field Android
 * reads by name, and constructors for building from a parcel or empty, each delegating to the base
 * class.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseContactCategories;

public class ContactCategories extends BaseContactCategories {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new ContactCategoriesCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public ContactCategories(final Parcel in) {
        super(in);
    }

    public ContactCategories() {
        super();
    }
}
