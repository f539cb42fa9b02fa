/*
 * Rebuilds ContactPostParams objects from a Parcel by passing it to the ContactPostParams(Parcel)
 * constructor, and makes ContactPostParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactPostParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ContactPostParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContactPostParams[size];
    }

}
