/*
 * Rebuilds GasStationsPoiCategoryMapParams objects from a Parcel by passing it to the
 * GasStationsPoiCategoryMapParams(Parcel) constructor, and makes typed arrays of that class for a
 * given size.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class GasStationsPoiCategoryMapParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new GasStationsPoiCategoryMapParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GasStationsPoiCategoryMapParams[size];
    }

}
