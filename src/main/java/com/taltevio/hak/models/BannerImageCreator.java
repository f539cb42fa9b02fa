/*
 * Parcel factory for BannerImage: each read goes through the BannerImage Parcel constructor, and
 * arrays are typed BannerImage arrays.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerImageCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new BannerImage(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BannerImage[size];
	}
}
