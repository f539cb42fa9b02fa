/*
 * Rebuilds GasStationsPoiMapParams objects from a Parcel by passing it to the
 * GasStationsPoiMapParams(Parcel) constructor, and makes typed GasStationsPoiMapParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class GasStationsPoiMapParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new GasStationsPoiMapParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GasStationsPoiMapParams[size];
    }

}
