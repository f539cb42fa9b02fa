/*
 * Backs TollPrices.CREATOR: rebuilds TollPrices objects through their Parcel constructor and
 * allocates typed TollPrices arrays of the given size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class TollPricesCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new TollPrices(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new TollPrices[size];
	}
}
