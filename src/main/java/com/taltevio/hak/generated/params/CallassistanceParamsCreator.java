/*
 * Rebuilds CallassistanceParams objects from a Parcel by passing it to the
 * CallassistanceParams(Parcel) constructor, and makes typed CallassistanceParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class CallassistanceParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new CallassistanceParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CallassistanceParams[size];
    }

}
