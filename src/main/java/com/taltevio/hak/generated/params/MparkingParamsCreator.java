/*
 * Rebuilds MparkingParams objects from a Parcel by passing it to the MparkingParams(Parcel)
 * constructor, and makes MparkingParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class MparkingParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new MparkingParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MparkingParams[size];
    }

}
