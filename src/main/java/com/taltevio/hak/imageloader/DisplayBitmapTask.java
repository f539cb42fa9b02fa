/*
 * Runs on the UI thread after a background load. It puts the bitmap into the requested ImageView,
 * or the blank placeholder if the load produced no bitmap, unless the view has since been bound to
 * a different URL.
 */
package com.taltevio.hak.imageloader;

import android.graphics.Bitmap;

import com.taltevio.cti.R;

final class DisplayBitmapTask implements Runnable {
    final IconLoader loader;
    Bitmap bitmap;
    ImageLoadRequest photo;

    public DisplayBitmapTask(IconLoader loader, Bitmap bitmap, ImageLoadRequest photo){
        this.loader = loader;
        this.bitmap = bitmap;
        this.photo = photo;
    }

    @Override
    public final void run() {
        // The check is repeated here because the view may be rebound between the background check
        // and the moment this posted runnable runs.
        if(loader.imageViewReused(photo)) {
            return;
        } else {
            if(bitmap != null) {
                photo.imageView.setImageBitmap(bitmap);
            } else {
                photo.imageView.setImageResource(R.drawable.poi_blank);
            }
        }
    }
}
