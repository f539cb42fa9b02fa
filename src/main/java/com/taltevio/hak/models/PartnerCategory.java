/*
 * Partner category model that derives an image base name from its thumbnail. getImageBaseName
 * copies a usable thumbnail into the public imageFile field, which starts as "blank.png", and
 * returns that name cut at its first dot.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BasePartnerCategory;

public class PartnerCategory extends BasePartnerCategory {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new PartnerCategoryCreator();

    /**
     * Overwritten by getImageBaseName whenever the thumbnail holds a usable value, so it keeps the
     * last usable thumbnail seen.
     */
    public String imageFile = "blank.png";

    // ===========================================================
    // Constructors
    // ===========================================================

    public PartnerCategory(final Parcel in) {
        super(in);
    }

    public PartnerCategory() {
        super();
    }


    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * Returns file name from image link, without extension.
     */
    public final String getImageBaseName() {
        final String imageFileName = getThumbnail();
        if (imageFileName != null && !imageFileName.trim().equalsIgnoreCase("null") && !imageFileName.trim().equals("")) {
            // Because the field keeps this value, a later call with a blank thumbnail returns the
            // earlier name rather than "blank".
            imageFile = imageFileName;
        }
        if (imageFile.contains(".")) {
            // Cuts at the first dot, e.g. "car.wash.png" gives "car".
            return imageFile.substring(0, imageFile.indexOf("."));
        }
        else {
            return imageFile;
        }
    }
}
