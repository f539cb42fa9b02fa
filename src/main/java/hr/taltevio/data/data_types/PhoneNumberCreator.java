/*
 * Rebuilds PhoneNumber objects from a parcel through their Parcel constructor and allocates typed
 * PhoneNumber arrays.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

final class PhoneNumberCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		
		return new PhoneNumber( in );
	}

	public final Object[] newArray(int size) {

		return new PhoneNumber[size];
	}
}
