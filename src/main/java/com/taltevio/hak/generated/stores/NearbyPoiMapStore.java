package com.taltevio.hak.generated.stores;

import android.content.Context;

import hr.taltevio.data.core.DataSource;
import hr.taltevio.data.core.Format2;

/**
 * A DataSource subclass that adds nothing; every behaviour comes from the superclass constructor.
 */
public final class NearbyPoiMapStore extends DataSource {

    /**
     * Forwards both arguments to DataSource unchanged and holds no state of its own.
     */
    public NearbyPoiMapStore(Format2 format, Context context) {
        super(format, context);
    }

}
