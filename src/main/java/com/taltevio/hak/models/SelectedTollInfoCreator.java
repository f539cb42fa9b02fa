/*
 * Parcel factory for SelectedTollInfo: each read goes through its Parcel constructor, and arrays
 * are returned typed as SelectedTollInfo.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectedTollInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new SelectedTollInfo(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new SelectedTollInfo[size];
	}
}
