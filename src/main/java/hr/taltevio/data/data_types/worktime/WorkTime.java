/*
 * A fixed array of seven WorkDay slots, each of which may be null, written to and read from a
 * parcel slot by slot.
 */
package hr.taltevio.data.data_types.worktime;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTime implements Parcelable {

	public static final Parcelable.Creator CREATOR = new WorkTimeCreator();
	
	private WorkDay[] days = new WorkDay[7];
	
	public WorkTime() {
		
		super();
	}
	
	protected WorkTime(Parcel in) {
		
		this();
		
		// Reads exactly seven values to match the seven writes in writeToParcel; changing either
		// count breaks unparcelling.
		for (int i=0; i<7; i++) {
			
			this.days[i] = (WorkDay) in.readValue( WorkDay.class.getClassLoader() );
		}
	}
	
	public int describeContents() {

		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		
		for (int i=0; i<7; i++) {
			
			out.writeValue( this.days[i] );
		}
	}
}
