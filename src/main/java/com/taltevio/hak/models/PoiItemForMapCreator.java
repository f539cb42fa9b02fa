/*
 * Parcel factory for PoiItemForMap: reading delegates to the PoiItemForMap Parcel constructor, and
 * newArray returns a PoiItemForMap array of the requested length.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PoiItemForMapCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new PoiItemForMap(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PoiItemForMap[size];
	}
}
