/*
 * Rebuilds TollParams objects from a Parcel by passing it to the TollParams(Parcel) constructor,
 * and makes TollParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class TollParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new TollParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TollParams[size];
    }

}
