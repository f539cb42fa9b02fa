/*
 * Recreates PartnerCategory objects from Parcel data through their Parcel constructor, and returns
 * typed PartnerCategory arrays of the requested size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PartnerCategoryCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new PartnerCategory(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PartnerCategory[size];
	}
}
