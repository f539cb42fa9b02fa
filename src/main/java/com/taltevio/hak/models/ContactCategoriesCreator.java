/*
 * Rebuilds ContactCategories objects from a Parcel via their Parcel constructor and allocates
 * ContactCategories arrays when asked for a size.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactCategoriesCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new ContactCategories(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ContactCategories[size];
	}
}
