/*
 * Backs VehicleInfo.CREATOR: recreates VehicleInfo objects via their Parcel constructor and hands
 * out typed VehicleInfo arrays of a given size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class VehicleInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new VehicleInfo(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new VehicleInfo[size];
	}
}
