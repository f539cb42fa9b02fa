/*
 * Rebuilds PushRegisterParams objects from a Parcel by passing it to the
 * PushRegisterParams(Parcel) constructor, and makes typed PushRegisterParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class PushRegisterParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new PushRegisterParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PushRegisterParams[size];
    }

}
