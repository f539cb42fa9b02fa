/*
 * A money amount counted in hundredths with a currency label. It is parcelled as amount then
 * currency and printed in German number style.
 */
package hr.taltevio.data.data_types;

import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.core.DataType;

import java.text.NumberFormat;
import java.util.Locale;

public class Money extends DataType
{
	public static final Parcelable.Creator CREATOR = new MoneyCreator();

	private String currency;
	public long amount;
	
	public Money(Parcel in) {
		
		this.amount = in.readLong();
		this.currency = in.readString();
	}
	
	public final boolean isPositive()
	{
		return this.amount > 0;
	}
	
	/**
	 * Divides by 100 and forces two decimals, so an amount of 123456 formats as 1.234,56.
	 */
	private String formatAmount()
	{
		NumberFormat format = NumberFormat.getInstance(Locale.GERMANY);
		format.setMaximumFractionDigits( 2 );
		format.setMinimumFractionDigits( 2 );
		
		return format.format( (double) this.amount / 100 );
	}
	
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public String toString()
	{
		// With an empty currency only the number is returned; otherwise a space and the currency
		// follow it.
		if (!this.currency.equals( "" ))
		{
			return this.formatAmount() + " " + this.currency;
		}
		
		return this.formatAmount();
	}

	public void writeToParcel(Parcel out, int flags) {
		
		out.writeLong( this.amount );
		out.writeString( this.currency );
	}
}
