/*
 * Rebuilds GasStationsPoiListParams objects from a Parcel by passing it to the
 * GasStationsPoiListParams(Parcel) constructor, and makes typed GasStationsPoiListParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class GasStationsPoiListParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new GasStationsPoiListParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GasStationsPoiListParams[size];
    }

}
