/*
 * Rebuilds NearbyParams objects from a Parcel by passing it to the NearbyParams(Parcel)
 * constructor, and makes NearbyParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class NearbyParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new NearbyParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NearbyParams[size];
    }

}
