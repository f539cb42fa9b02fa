/*
 * Builds a white row that holds at most one image, decoded from the byte array of the entry that
 * the catalog activity's e_3.i() returns; with no entry the row stays empty.
 */
package com.flurry.android;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class ac extends LinearLayout
{

    public ac(CatalogActivity catalogActivity, Context context)
    {
        super(context);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        setBackgroundColor(-1);
        a entry = catalogActivity.e_3.i();
        if (entry != null)
        {
            ImageView imageview = new ImageView(context);
            imageview.setId(10000);
            byte bytes[] = entry.e;
            imageview.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            y.a(context, imageview, y.a(context, entry.b), y.a(context, entry.c));
            // -2 is WRAP_CONTENT for both sides. The -3 bottom margin pulls whatever follows three
            // pixels up over the image.
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-2, -2);
            layoutparams.setMargins(0, 0, 0, -3);
            // Gravity 3 is Gravity.LEFT.
            setGravity(3);
            addView(imageview, layoutparams);
        }
    }
}
