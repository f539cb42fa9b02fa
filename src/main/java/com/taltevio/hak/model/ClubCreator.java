/*
 * A Parcelable.Creator that rebuilds Club objects through Club(Parcel) and allocates Club arrays
 * of the requested size.
 */
package com.taltevio.hak.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ClubCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel in) {
		return new Club(in);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new Club[size];
	}
}
