/*
 * Rebuilds HakconfigurationParams objects from a Parcel by passing it to the
 * HakconfigurationParams(Parcel) constructor, and makes typed HakconfigurationParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class HakconfigurationParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new HakconfigurationParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HakconfigurationParams[size];
    }

}
