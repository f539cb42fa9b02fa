/*
 * Parcel factory for GasStationPoiItem: each read is delegated to its Parcel constructor, and
 * arrays come back typed as GasStationPoiItem.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class GasStationPoiItemCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new GasStationPoiItem(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GasStationPoiItem[size];
	}
}
