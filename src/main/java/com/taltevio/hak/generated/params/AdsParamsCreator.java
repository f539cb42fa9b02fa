/*
 * Rebuilds AdsParams objects from a Parcel by passing it to the AdsParams(Parcel) constructor, and
 * makes AdsParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class AdsParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new AdsParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdsParams[size];
    }

}
