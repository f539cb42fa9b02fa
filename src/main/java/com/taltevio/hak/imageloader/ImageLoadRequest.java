/*
 * Pairs a URL with the ImageView that asked for it, so the background tasks can ask IconLoader
 * whether that view still wants this URL.
 */
package com.taltevio.hak.imageloader;

import android.widget.ImageView;

final class ImageLoadRequest {
    final IconLoader loader;
    public String url;
    public ImageView imageView;

    public ImageLoadRequest(IconLoader loader, String url, ImageView imageView) {
        this.loader = loader;
        this.url = url;
        this.imageView = imageView;
    }
}
