// Stand-in for the Flurry catalog behind CatalogActivity (its field e_3), which can't be had: the
// library is not served by any registry, and the ad service is out of reach. Nothing is served,
// so there is no header image and no hook item, and the events reported to it go nowhere.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

final class Catalog
{

    /**
     * The header image entry, null when there is none.
     */
    final a i()
    {
        return null;
    }

    /**
     * The item views for the named hooks; hookId is the hook last clicked, or null.
     */
    final List<al> a(Context context, List<String> hookNames, Long hookId, int count, boolean flag)
    {
        return new ArrayList<al>();
    }

    final void a(z event)
    {
    }
}
