/*
 * Parcelable creator behind Store.CREATOR that rebuilds a Store from a parcel and allocates Store
 * arrays.
 */
package hr.taltevio.data.core;

import android.os.Parcel;
import android.os.Parcelable;

final class StoreCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		return new Store(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Store[size];
	}
}
