/*
 * Rebuilds PoiCategory objects from a Parcel via the PoiCategory Parcel constructor and hands out
 * PoiCategory arrays on request.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PoiCategoryCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new PoiCategory(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PoiCategory[size];
	}
}
