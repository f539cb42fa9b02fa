/*
 * Rebuilds ConfigurationParams objects from a Parcel by passing it to the
 * ConfigurationParams(Parcel) constructor, and makes typed ConfigurationParams arrays.
 */
package com.taltevio.hak.generated.params;

import android.os.Parcel;
import android.os.Parcelable;

final class ConfigurationParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ConfigurationParams(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigurationParams[size];
    }

}
