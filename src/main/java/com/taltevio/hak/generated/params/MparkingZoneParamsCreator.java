/*
 * Rebuilds MparkingZoneParams objects from a Parcel by passing it to the
 * MparkingZoneParams(Parcel) constructor, and makes typed MparkingZoneParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class MparkingZoneParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new MparkingZoneParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MparkingZoneParams[size];
    }

}
