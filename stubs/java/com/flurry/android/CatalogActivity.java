// Stand-in for Flurry's catalog screen, which can't be had: the library is not served by any
// registry, and the ad service is out of reach. It holds what the first commit's ac and aj read:
// the catalog (e_3), the hook item view last clicked (f) and the time it was made.
package com.flurry.android;

import android.app.Activity;
import android.view.View;

public class CatalogActivity extends Activity implements View.OnClickListener
{

    final Catalog e_3 = new Catalog();
    al f;
    private final long g = System.currentTimeMillis();

    static long access$100(CatalogActivity catalogActivity)
    {
        return catalogActivity.g;
    }

    @Override
    public void onClick(View view)
    {
        if (view instanceof al)
        {
            f = (al) view;
        }
    }
}
