/*
 * Parcel factory for ParkingCity: reading goes through the ParkingCity Parcel constructor, and
 * newArray yields typed ParkingCity arrays.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ParkingCityCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new ParkingCity(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ParkingCity[size];
	}
}
