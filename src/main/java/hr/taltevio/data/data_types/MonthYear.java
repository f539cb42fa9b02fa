/*
 * Carries a month and a year through an Android Parcel as two ints. The Parcel constructor must
 * read them in the order writeToParcel writes them: month first, then year.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.DataType;

/**
 * A month of a year, month counted from 1.
 */
public class MonthYear extends DataType
{
	public static final Parcelable.Creator CREATOR = new MonthYearCreator();
	public int month;
	public int year;

	public MonthYear(Parcel parcel) {
		
		this.month = parcel.readInt();
		this.year = parcel.readInt();
	}

	public int describeContents()
	{
		return 0;
	}
	
	public void writeToParcel(Parcel out, int flags) {
		
		out.writeInt( this.month );
		out.writeInt( this.year );
	}
}
