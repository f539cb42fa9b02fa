/*
 * Rebuilds NearbyPoiCategoryMapParams objects from a Parcel by passing it to the
 * NearbyPoiCategoryMapParams(Parcel) constructor, and makes typed arrays of that class for a given
 * size.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class NearbyPoiCategoryMapParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new NearbyPoiCategoryMapParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NearbyPoiCategoryMapParams[size];
    }

}
