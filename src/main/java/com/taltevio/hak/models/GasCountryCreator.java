/*
 * Recreates GasCountry objects from a Parcel via the GasCountry Parcel constructor and allocates
 * typed GasCountry arrays on request.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class GasCountryCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new GasCountry(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GasCountry[size];
	}
}
