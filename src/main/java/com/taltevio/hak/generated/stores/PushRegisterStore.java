/*
 * Defines a final DataSource subclass that only passes Format and Context to the superclass
 * constructor.
 */
package com.taltevio.hak.generated.stores;

import android.content.Context;

import hr.taltevio.data.core.DataSource;
import hr.taltevio.data.core.Format;

public final class PushRegisterStore extends DataSource {

    public PushRegisterStore(Format format, Context context) {
        super(format, context);
    }

}
