/*
 * Rebuilds MonthYear objects from a parcel through their Parcel constructor and allocates typed
 * MonthYear arrays.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

final class MonthYearCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		
		return new MonthYear( in );
	}

	public final Object[] newArray(int size) {

		return new MonthYear[size];
	}
}
