/*
 * Rebuilds PresenterField instances from a Parcel for PresenterField.CREATOR, using its Parcel
 * constructor.
 */
package hr.taltevio.data.presenters;

import android.os.Parcel;
import android.os.Parcelable;

final class FieldCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel p) {
        return new PresenterField(p);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PresenterField[i];
    }

}
