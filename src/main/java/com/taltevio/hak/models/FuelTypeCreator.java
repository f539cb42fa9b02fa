/*
 * Rebuilds FuelType objects from Parcel data through their Parcel constructor and hands out
 * FuelType arrays of the given size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class FuelTypeCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new FuelType(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new FuelType[size];
	}
}
