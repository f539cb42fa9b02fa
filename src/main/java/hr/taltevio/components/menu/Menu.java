/*
 * Concrete menu model: BaseMenu plus the CREATOR that Parcel uses to rebuild it.
 */
package hr.taltevio.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class Menu extends BaseMenu
{
	public static final Parcelable.Creator CREATOR = new MenuCreator();

	public Menu()
	{
		super();
	}

	public Menu(final Parcel in)
	{
		super(in);
	}

}
