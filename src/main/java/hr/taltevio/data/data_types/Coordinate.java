/*
 * A latitude and longitude pair that can travel between Android components in a Parcel.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.DataType;

/**
 * A WGS84 position in degrees.
 */
public class Coordinate extends DataType
{
	public static final Parcelable.Creator CREATOR = new CoordinateCreator();
	public double latitude;
	public double longitude;

	/**
	 * Reads latitude and then longitude, the order writeToParcel writes them in; if either side
	 * changes that order, the two values swap.
	 */
	public Coordinate(Parcel parcel) {
		
		this.latitude = parcel.readDouble();
		this.longitude = parcel.readDouble();
	}

	public int describeContents()
	{
		return 0;
	}
	
	public void writeToParcel(Parcel out, int flags) {
		
		out.writeDouble( this.latitude );
		out.writeDouble( this.longitude );
	}
}
