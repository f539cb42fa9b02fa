/*
 * Backs TollStation.CREATOR: rebuilds TollStation objects, including the entry-only flag, through
 * their Parcel constructor, and allocates TollStation arrays.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class TollStationCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new TollStation(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new TollStation[size];
	}
}
