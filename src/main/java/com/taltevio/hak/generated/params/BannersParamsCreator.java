/*
 * Rebuilds BannersParams objects from a Parcel by passing it to the BannersParams(Parcel)
 * constructor, and makes BannersParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class BannersParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new BannersParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BannersParams[size];
    }

}
