// Stand-in for Flurry's helpers, which can't be had (the library is not served by any registry):
// the ones the first commit's ac and ad call.
package com.flurry.android;

import android.content.Context;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.IOException;

final class y
{

    /**
     * Gives the image view at least the given size in pixels.
     */
    static void a(Context context, ImageView imageView, int width, int height)
    {
        imageView.setMinimumWidth(width);
        imageView.setMinimumHeight(height);
    }

    /**
     * Dip to pixels.
     */
    static int a(Context context, int dip)
    {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Cuts the text to at most maxLength chars.
     */
    static String a(String text, int maxLength)
    {
        if (text != null && text.length() > maxLength)
        {
            return text.substring(0, maxLength);
        }
        return text;
    }

    static void a(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (IOException ioexception)
            {
            }
        }
    }
}
