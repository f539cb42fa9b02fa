package hr.taltevio.data.data_types.worktime;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds WorkDay objects from a parcel through their Parcel constructor and allocates typed
 * WorkDay arrays.
 */
final class WorkDayCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		
		return new WorkDay( in );
	}

	public final Object[] newArray(int size) {

		return new WorkDay[size];
	}
}
