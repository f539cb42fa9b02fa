/*
 * Rebuilds Percentage objects from a parcel through their Parcel constructor and allocates typed
 * Percentage arrays.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

final class PercentageCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		
		return new Percentage( in );
	}

	public final Object[] newArray(int size) {

		return new Percentage[size];
	}
}
