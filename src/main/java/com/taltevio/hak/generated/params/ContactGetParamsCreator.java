/*
 * Rebuilds ContactGetParams objects from a Parcel by passing it to the ContactGetParams(Parcel)
 * constructor, and makes ContactGetParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactGetParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ContactGetParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContactGetParams[size];
    }

}
