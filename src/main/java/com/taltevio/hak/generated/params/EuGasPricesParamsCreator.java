/*
 * Rebuilds EuGasPricesParams objects from a Parcel by passing it to the EuGasPricesParams(Parcel)
 * constructor, and makes EuGasPricesParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class EuGasPricesParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new EuGasPricesParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EuGasPricesParams[size];
    }

}
