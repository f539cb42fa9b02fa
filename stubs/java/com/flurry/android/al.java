// Stand-in for a Flurry catalog hook item view, which can't be had (the library is not served by
// any registry): it carries its hook info and reports its events to its catalog.
package com.flurry.android;

import android.content.Context;
import android.view.View;

final class al extends View
{

    ai b;
    private final Catalog catalog;

    al(Context context, Catalog catalog)
    {
        super(context);
        this.catalog = catalog;
    }

    final Catalog a()
    {
        return catalog;
    }
}
