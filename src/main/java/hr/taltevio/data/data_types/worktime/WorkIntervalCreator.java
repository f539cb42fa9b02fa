package hr.taltevio.data.data_types.worktime;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds WorkInterval objects from a parcel through their Parcel constructor and allocates typed
 * WorkInterval arrays.
 */
final class WorkIntervalCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		
		return new WorkInterval( in );
	}

	public final Object[] newArray(int size) {

		return new WorkInterval[size];
	}
}
