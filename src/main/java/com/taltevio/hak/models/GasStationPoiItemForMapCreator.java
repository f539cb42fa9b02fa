/*
 * Rebuilds GasStationPoiItemForMap objects from a Parcel through their Parcel constructor, and
 * creates GasStationPoiItemForMap arrays of the requested length.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class GasStationPoiItemForMapCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new GasStationPoiItemForMap(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GasStationPoiItemForMap[size];
	}
}
