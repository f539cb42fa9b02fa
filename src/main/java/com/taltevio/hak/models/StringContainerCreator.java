/*
 * Recreates StringContainer objects from a Parcel via the StringContainer Parcel constructor, and
 * allocates StringContainer arrays of the requested size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class StringContainerCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new StringContainer(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new StringContainer[size];
	}
}
