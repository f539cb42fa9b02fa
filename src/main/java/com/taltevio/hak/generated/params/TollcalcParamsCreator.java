/*
 * Rebuilds TollcalcParams objects from a Parcel by passing it to the TollcalcParams(Parcel)
 * constructor, and makes TollcalcParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class TollcalcParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new TollcalcParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TollcalcParams[size];
    }

}
