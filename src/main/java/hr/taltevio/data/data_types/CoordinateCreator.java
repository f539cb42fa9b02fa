/*
 * Rebuilds Coordinate objects from a parcel through their Parcel constructor and allocates typed
 * Coordinate arrays.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

final class CoordinateCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		
		return new Coordinate( in );
	}

	public final Object[] newArray(int size) {

		return new Coordinate[size];
	}
}
