package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RemoteImage objects from a parcel through their Parcel constructor and allocates typed
 * RemoteImage arrays.
 */
final class RemoteImageCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		
		return new RemoteImage( in );
	}

	public final Object[] newArray( int size) {

		return new RemoteImage[size];
	}
}
