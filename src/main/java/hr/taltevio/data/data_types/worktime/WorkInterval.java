/*
 * A span of clock time from a start hour and minute to an end hour and minute. The field
 * constructor is private, so instances come only from a parcel. Equality and hashing cover all
 * four fields, and toString prints a zero-padded HH:MM-HH:MM.
 */
package hr.taltevio.data.data_types.worktime;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkInterval implements Parcelable {
	
	public static final Parcelable.Creator CREATOR = new WorkIntervalCreator();

	public int startHour;
	
	public int startMinute;
	
	public int endHour;
	
	public int endMinute;
	
	private WorkInterval(int startHour, int startMinute, int endHour, int endMinute) {

		this.startHour = startHour;
		this.startMinute = startMinute;
		this.endHour = endHour;
		this.endMinute = endMinute;
	}
	
	protected WorkInterval(Parcel in) {
		
		// Java evaluates arguments left to right, so the four reads keep writeToParcel's order:
		// start hour, start minute, end hour, end minute.
		this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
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
		
		WorkInterval clone = (WorkInterval) obj;
		
		if (this.endHour != clone.endHour)
			return false;
		
		if (this.endMinute != clone.endMinute)
			return false;

		if (this.startHour != clone.startHour)
			return false;

		if (this.startMinute != clone.startMinute)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		
		final int PRIME = 31;
		int result = 1;

		// End fields are folded in before start fields; for 08:05-16:30 the result steps through
		// 47, 1487, 46105 and 1429260.
		result = PRIME * result + this.endHour;
		result = PRIME * result + this.endMinute;
		result = PRIME * result + this.startHour;
		result = PRIME * result + this.startMinute;
		
		return result;
	}

	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		
		// Each part is padded to two digits, so the values 8, 5, 16 and 30 print as 08:05-16:30.
		builder.append( String.format( "%02d", this.startHour ) );
		builder.append( ":" );
		builder.append( String.format( "%02d", this.startMinute ) );
		builder.append( "-" );
		builder.append( String.format( "%02d", this.endHour ) );
		builder.append( ":" );
		builder.append( String.format( "%02d", this.endMinute ) );
		
		return builder.toString();
	}

	public void writeToParcel(Parcel out, int flags) {
		
		out.writeInt( this.startHour );
		out.writeInt( this.startMinute );
		out.writeInt( this.endHour );
		out.writeInt( this.endMinute );
	}
}
