/*
 * Parcel factory for Partner: each read is handed to the Partner Parcel constructor, and arrays
 * are created as Partner arrays.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PartnerCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new Partner(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Partner[size];
	}
}
