/*
 * Parcelable creator that rebuilds Menu objects from a Parcel and allocates typed Menu arrays when
 * Android unparcels them.
 */
package hr.taltevio.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

final class MenuCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Menu(parcel);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new Menu[size];
    }
}
