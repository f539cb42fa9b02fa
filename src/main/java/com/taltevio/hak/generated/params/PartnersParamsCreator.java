/*
 * Rebuilds PartnersParams objects from a Parcel by passing it to the PartnersParams(Parcel)
 * constructor, and makes PartnersParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class PartnersParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new PartnersParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PartnersParams[size];
    }

}
