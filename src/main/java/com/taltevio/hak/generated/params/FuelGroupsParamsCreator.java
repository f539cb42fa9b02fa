/*
 * Rebuilds FuelGroupsParams objects from a Parcel by passing it to the FuelGroupsParams(Parcel)
 * constructor, and makes FuelGroupsParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class FuelGroupsParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new FuelGroupsParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FuelGroupsParams[size];
    }

}
