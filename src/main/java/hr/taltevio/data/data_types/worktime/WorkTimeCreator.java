package hr.taltevio.data.data_types.worktime;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds WorkTime objects from a parcel through their Parcel constructor and allocates typed
 * WorkTime arrays.
 */
final class WorkTimeCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		
		return new WorkTime( in );
	}

	public final Object[] newArray(int size) {

		return new WorkTime[size];
	}
}
