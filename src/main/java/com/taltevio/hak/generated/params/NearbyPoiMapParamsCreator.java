/*
 * Rebuilds NearbyPoiMapParams objects from a Parcel by passing it to the
 * NearbyPoiMapParams(Parcel) constructor, and makes typed NearbyPoiMapParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class NearbyPoiMapParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new NearbyPoiMapParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NearbyPoiMapParams[size];
    }

}
