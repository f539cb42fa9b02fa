/*
 * Fuel type model that can be written to and read back from one colon-separated storage string.
 * toStorageString joins ID, name and chosen flag with ':', and fromStorageString splits that same
 * text back into a new instance, so both methods must keep the same field order.
 */
package com.taltevio.hak.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.cti.R;
import com.taltevio.hak.generated.models.BaseFuelType;

public class FuelType extends BaseFuelType {
    // ===========================================================
    // Fields
    // ===========================================================

    public static final Parcelable.Creator CREATOR = new FuelTypeCreator();

    // ===========================================================
    // Constructors
    // ===========================================================

    public FuelType(final Parcel in) {
        super(in);
    }

    public FuelType() {
        super();
    }

    /**
     * Builds a fully set instance in one step; fromStorageString uses it for both the placeholder
     * and the parsed case.
     */
    public FuelType(final String fuelID, final String fuelName, final boolean chosen) {
        super();

        setFuelID(fuelID);
        setFuelName(fuelName);
        setChosen(chosen);
    }


    // ===========================================================
    // Methods
    // ===========================================================

    public final static FuelType fromStorageString(final String configString, final Context context) {
        final FuelType fuelType;

        // Surrounding spaces are ignored, and "null" matches in any case; both cases yield a
        // placeholder with an empty ID, the localized unknown name and chosen set to false.
        if (configString.trim().equalsIgnoreCase("null") || configString.trim().equals("")) {
            fuelType = new FuelType("", context.getString(R.string.gen_unknown), false);
        } else {
            final String[] parts = configString.split(":");
            // Example: "7:Eurodiesel:true" gives ID "7", name "Eurodiesel" and chosen true;
            // Boolean.parseBoolean returns false for anything except "true" in some case.
            fuelType = new FuelType(parts[0], parts[1], Boolean.parseBoolean(parts[2]));
        }

        return fuelType;
    }

    public final String toStorageString() {
        final StringBuilder builder = new StringBuilder();
        // The field order written here is the index order fromStorageString reads back.
        builder.append(getFuelID()).append(":").append(getFuelName()).append(":").append(isChosen());
        return builder.toString();
    }
}
