/*
 * Rebuilds Road objects from Parcel data through the Road Parcel constructor and creates Road
 * arrays of the given size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class RoadCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new Road(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Road[size];
	}
}
