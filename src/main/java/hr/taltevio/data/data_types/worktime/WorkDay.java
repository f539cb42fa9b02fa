/*
 * One day's ordered list of WorkInterval entries. Days are compared and hashed by the list's
 * contents, written to a parcel as an array and read back as an ArrayList.
 */
package hr.taltevio.data.data_types.worktime;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkDay implements Parcelable {
	
	public static final Parcelable.Creator CREATOR = new WorkDayCreator();
	
	private ArrayList intervals = new ArrayList();
	
	public WorkDay() {
		
		super();
	}
	
	protected WorkDay(Parcel in) {
		
		this();
		// Replaces the empty list made by this() with the list read from the parcel; its items
		// load with the WorkInterval class loader.
		this.intervals = in.readArrayList( WorkInterval.class.getClassLoader() );
	}

	public int describeContents() {
		
		return 0;
	}
	
	@Override
	public boolean equals(Object obj) {
		
		if (this == obj)
			return true;
		
		if (obj == null)
			return false;
		
		if (this.getClass() != obj.getClass())
			return false;
		
		WorkDay clone = (WorkDay) obj;
		
		if (this.intervals == null) {
			
			if (clone.intervals != null)
				return false;
		}
		else if (!this.intervals.equals( clone.intervals )) {
			
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		
		final int PRIME = 31;
		int result = 1;
		
		// Days whose interval lists are equal in the same order get the same hash, which keeps
		// hashCode consistent with equals.
		result = PRIME * result + ((this.intervals == null) ? 0 : this.intervals.hashCode());
		
		return result;
	}

	public void writeToParcel(Parcel out, int flags) {
		
		out.writeArray( this.intervals.toArray() );
	}
}
