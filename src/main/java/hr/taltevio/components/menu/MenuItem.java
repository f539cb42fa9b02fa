/*
 * Concrete menu item model: BaseMenuItem plus the CREATOR that Parcel uses to rebuild it.
 */
package hr.taltevio.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuItem extends BaseMenuItem {

	public final static Parcelable.Creator CREATOR = new MenuItemCreator();


	public MenuItem()
	{
		super();
	}

	public MenuItem(final Parcel in)
	{
		super(in);
	}

}
