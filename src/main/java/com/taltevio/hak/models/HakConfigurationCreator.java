/*
 * Recreates HakConfiguration objects from Parcel data via the HakConfiguration Parcel constructor
 * and allocates HakConfiguration arrays of a given size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class HakConfigurationCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new HakConfiguration(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new HakConfiguration[size];
	}
}
