/*
 * Recreates PushResponse objects from a Parcel via their Parcel constructor and allocates typed
 * PushResponse arrays for Android's Parcelable machinery.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PushResponseCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new PushResponse(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PushResponse[size];
	}
}
