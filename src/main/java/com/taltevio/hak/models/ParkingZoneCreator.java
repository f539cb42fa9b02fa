/*
 * Rebuilds ParkingZone objects from a Parcel via their Parcel constructor and allocates
 * ParkingZone arrays for Android's Parcelable handling.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ParkingZoneCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new ParkingZone(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ParkingZone[size];
	}
}
