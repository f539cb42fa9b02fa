/*
 * Parcelable creator that rebuilds GridViewElement objects from a Parcel and allocates typed
 * arrays of them for Android's unparceling.
 */
package hr.taltevio.components.menu;

import android.os.Parcel;
import android.os.Parcelable;

final class GridViewElementCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new GridViewElement(parcel);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new GridViewElement[size];
    }
}
