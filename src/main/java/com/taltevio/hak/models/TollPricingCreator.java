/*
 * Backs TollPricing.CREATOR: restores TollPricing objects via their Parcel constructor and creates
 * TollPricing arrays of the requested length.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class TollPricingCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new TollPricing(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new TollPricing[size];
	}
}
