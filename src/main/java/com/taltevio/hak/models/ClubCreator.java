/*
 * Turns Parcel data back into Club objects and creates Club arrays for Android's Parcelable
 * machinery.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ClubCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new Club(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Club[size];
	}
}
