/*
 * Background step of IconLoader: fetches a request's bitmap, stores it in the memory cache, and
 * posts a DisplayBitmapTask to the UI thread of the Activity that owns the view.
 */
package com.taltevio.hak.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;

final class LoadBitmapTask implements Runnable {
    final IconLoader loader;
    ImageLoadRequest request;

    LoadBitmapTask(IconLoader loader, ImageLoadRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        // The check runs before the slow fetch to skip rows already rebound, and again after it
        // because rebinding can happen during the fetch.
        if (loader.imageViewReused(request)) return;
        Bitmap bmp = loader.getBitmap(request.url);
        // A failed fetch stores null, which MemoryCache.get reports as a miss, so a later
        // displayImage queues the load again.
        loader.memoryCache.put(request.url, bmp);
        if (loader.imageViewReused(request)) return;
        DisplayBitmapTask bd = new DisplayBitmapTask(loader, bmp, request);
        // Requires the view to have been created with an Activity as its context.
        Activity activity = (Activity) request.imageView.getContext();
        activity.runOnUiThread(bd);
    }
}
