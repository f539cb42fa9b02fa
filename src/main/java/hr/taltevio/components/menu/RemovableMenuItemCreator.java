/*
 * Parcelable creator that rebuilds MenuHandler.RemovableMenuItem objects from a Parcel and
 * allocates typed arrays of that nested type.
 */
package hr.taltevio.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

final class RemovableMenuItemCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MenuHandler.RemovableMenuItem(parcel);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new MenuHandler.RemovableMenuItem[size];
    }
}
