/*
 * Point-of-interest category model that adds a selection flag to its base, along with a
 * constructor that sets only the category name.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BasePoiCategory;

public class PoiCategory extends BasePoiCategory {
    // ===========================================================
    // Fields
    // ===========================================================

    public final static Parcelable.Creator CREATOR = new PoiCategoryCreator();

    /**
     * Held only in this class and starts false in every constructor, including the parcel one,
     * until setSelected is called.
     */
    protected boolean selected = false;

    // ===========================================================
    // Constructors
    // ===========================================================

    public PoiCategory(final Parcel in) {
        super(in);
    }

    /**
     * Creates a category with only its name set.
     */
    public PoiCategory(final String poiCategoryName) {
        super();
        setPoiCategoryName(poiCategoryName);
    }

    public PoiCategory() {
        super();
    }


    // ===========================================================
    // Getters & Setters
    // ===========================================================

    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return selected;
    }
}
