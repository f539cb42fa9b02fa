/*
 * Rebuilds ClubsParams objects from a Parcel by passing it to the ClubsParams(Parcel) constructor,
 * and makes ClubsParams arrays of a size.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class ClubsParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ClubsParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClubsParams[size];
    }

}
