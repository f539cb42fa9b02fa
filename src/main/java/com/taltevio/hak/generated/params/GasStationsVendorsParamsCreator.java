/*
 * Rebuilds GasStationsVendorsParams objects from a Parcel by passing it to the
 * GasStationsVendorsParams(Parcel) constructor, and makes typed GasStationsVendorsParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class GasStationsVendorsParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new GasStationsVendorsParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GasStationsVendorsParams[size];
    }

}
