/*
 * Synchronized map from URL to soft references to bitmaps. Under memory pressure the garbage
 * collector can reclaim the bitmaps, while the map keeps their keys.
 */
package com.taltevio.hak.imageloader;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MemoryCache {
    private Map cache = Collections.synchronizedMap(new HashMap());

    public MemoryCache() {
    }

    public final Bitmap get(String uri) {
        if(!cache.containsKey(uri))
            return null;
        SoftReference ref = (SoftReference) cache.get(uri);
        // A bitmap that was reclaimed or stored as null returns null, just like a missing key, so
        // callers treat all three cases as a miss.
        return (Bitmap)ref.get();
    }

    public final void put(String uri, Bitmap bitmap) {
        cache.put(uri, new SoftReference(bitmap));
    }
}
