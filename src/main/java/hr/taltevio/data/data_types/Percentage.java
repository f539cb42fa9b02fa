/*
 * A percentage held as a plain float such as 12.5, parcelled as one float and printed with two
 * decimals.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.DataType;

import java.text.NumberFormat;

public class Percentage extends DataType
{
	public static final Parcelable.Creator CREATOR = new PercentageCreator();
	public float value;

	public Percentage(Parcel parcel) {
		
		this.value = parcel.readFloat();
	}

	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public String toString()
	{
		NumberFormat format = NumberFormat.getPercentInstance();
		format.setMinimumFractionDigits( 2 );
		format.setMaximumFractionDigits( 2 );
		
		// The percent format multiplies by 100, so dividing first makes 12.5 print as 12.50% in an
		// English locale instead of 1,250.00%.
		return format.format( this.value / 100 );
	}
	
	public void writeToParcel(Parcel out, int flags) {
		
		out.writeFloat( this.value );
	}
}
