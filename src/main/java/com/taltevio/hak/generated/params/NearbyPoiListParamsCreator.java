/*
 * Rebuilds NearbyPoiListParams objects from a Parcel by passing it to the
 * NearbyPoiListParams(Parcel) constructor, and makes typed NearbyPoiListParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class NearbyPoiListParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new NearbyPoiListParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NearbyPoiListParams[size];
    }

}
