package hr.taltevio.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable grid cell; BaseGridViewElement holds the fields and the Parcel order.
 */
public class GridViewElement extends BaseGridViewElement {

	/**
	 * Android looks up this static field to rebuild instances from a Parcel.
	 */
	public final static Parcelable.Creator CREATOR = new GridViewElementCreator();


	public GridViewElement()
	{
		super();
	}

	/**
	 * Reading is left to BaseGridViewElement, which owns the field order.
	 */
	public GridViewElement(final Parcel in)
	{
		super(in);
	}

}
