/*
 * Rebuilds Money from a parcel through its Parcel constructor and allocates typed Money arrays.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

final class MoneyCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		
		return new Money( in );
	}

	public final Object[] newArray(int size) {

		return new Money[size];
	}
}
