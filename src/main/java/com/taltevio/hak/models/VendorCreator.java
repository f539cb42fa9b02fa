/*
 * Backs Vendor.CREATOR: rebuilds Vendor objects through their Parcel constructor and allocates
 * Vendor arrays of the requested size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class VendorCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new Vendor(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Vendor[size];
	}
}
