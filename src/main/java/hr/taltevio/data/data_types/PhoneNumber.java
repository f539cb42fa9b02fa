/*
 * Carries a phone number through an Android Parcel as a single string. The Parcel constructor
 * reads it back with readString, matching the one writeString in writeToParcel.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.DataType;

/**
 * A phone number as dialled.
 */
public class PhoneNumber extends DataType
{
	public static final Parcelable.Creator CREATOR = new PhoneNumberCreator();
	public String number;

	public PhoneNumber(Parcel parcel) {
		
		this.number = parcel.readString();
	}

	public int describeContents()
	{
		return 0;
	}
	
	public void writeToParcel(Parcel out, int flags) {
		
		out.writeString( this.number );
	}
}
