/*
 * Rebuilds AndroidBanner objects from a Parcel through their Parcel constructor, and allocates
 * typed AndroidBanner arrays of the requested size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AndroidBannerCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new AndroidBanner(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new AndroidBanner[size];
	}
}
