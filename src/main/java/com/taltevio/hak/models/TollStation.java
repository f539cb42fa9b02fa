package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.hak.generated.models.BaseTollStation;

/**
 * Toll station model; fields and parceling come from the generated base, plus the entry-only flag.
 */
public class TollStation extends BaseTollStation {

    // ------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------

    public static final Parcelable.Creator CREATOR = new TollStationCreator();

    /**
     * True for a station where a road can only be entered: it is no one's exit.
     */
    private boolean entryOnly;

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public TollStation() {
        super();
    }

    /**
     * Restores the fields written by the base class, in the order it wrote them,
     * followed by the entry-only flag.
     */
    public TollStation(Parcel in) {
        super(in);
        entryOnly = in.readInt() != 0;
    }

    // ------------------------------------------------------------------------
    // Methods
    // ------------------------------------------------------------------------

    public final boolean isEntryOnly() {
        return entryOnly;
    }

    public final void setEntryOnly(boolean entryOnly) {
        this.entryOnly = entryOnly;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(entryOnly ? 1 : 0);
    }

}
