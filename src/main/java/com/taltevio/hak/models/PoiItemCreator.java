/*
 * Turns Parcel data back into PoiItem objects through their Parcel constructor, and allocates
 * typed PoiItem arrays of a given size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PoiItemCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new PoiItem(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PoiItem[size];
	}
}
