/*
 * Rebuilds PushUnregisterParams objects from a Parcel by passing it to the
 * PushUnregisterParams(Parcel) constructor, and makes typed PushUnregisterParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class PushUnregisterParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new PushUnregisterParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PushUnregisterParams[size];
    }

}
