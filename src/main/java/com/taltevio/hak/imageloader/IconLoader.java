/*
 * Loads images by URL into ImageViews through three tiers: an in-memory map of soft references,
 * files in a disk cache directory, and an HTTP download written into that file. displayImage
 * records which URL each view wants. It then shows a memory-cached bitmap at once, or shows a
 * placeholder and queues a LoadBitmapTask on a six-thread pool. That task fetches through
 * getBitmap, caches the result and posts a DisplayBitmapTask to the view's Activity. Both tasks
 * call imageViewReused, so a view rebound to another URL is skipped. getInstance hands out one
 * shared instance.
 */
package com.taltevio.hak.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taltevio.cti.R;
import com.taltevio.hak.utils.MapUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconLoader {
    /**
     * The context given to the first getInstance call is kept; later calls ignore their argument.
     */
    public static IconLoader instance;
    MemoryCache memoryCache = new MemoryCache();
    DiskCache fileCache;
    /**
     * The weak keys let views that are referenced nowhere else drop out. The map is synchronized
     * because pool threads read it while the UI thread writes to it.
     */
    private Map imageViews = Collections.synchronizedMap(new WeakHashMap());
    ExecutorService executorService;
    final int placeholderResource = R.drawable.poi_blank;
    private Context context;

    private IconLoader(Context context){
        this.context = context;
        fileCache = new DiskCache(context);
        // At most six fetches run at once; further requests wait in the pool's queue.
        executorService = Executors.newFixedThreadPool(6);
    }

    public static IconLoader getInstance(Context context) {
        if (instance == null) {
            instance = new IconLoader(context);
        }
        return instance;
    }

    public final void displayImage(String url, ImageView imageView) {
        // Registering the view first makes any earlier pending load for the same view fail the
        // imageViewReused check.
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if(bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            ImageLoadRequest p = new ImageLoadRequest(this, url, imageView);
            executorService.submit(new LoadBitmapTask(this, p));
            imageView.setImageResource(R.drawable.poi_blank);
        }
    }

    /**
     * Works through a throwaway ImageView. On a memory hit it wraps the cached bitmap; otherwise
     * it queues a load for that view and returns the view's current drawable, which is the
     * placeholder set by displayImage.
     */
    public final Drawable getDrawable(String url) {
        ImageView i = new ImageView(context);
        Bitmap bitmap = memoryCache.get(url);
        Drawable drawable = null;
        if (bitmap != null) {
            MapUtils.log("ANA", "IMAGE_LOADER: Našao ref za: " + url);
            drawable = new BitmapDrawable(bitmap);
        } else {
            MapUtils.log("ANA", "IMAGE_LOADER: NEMAM :( ref za: " + url);
            displayImage(url, i);
            drawable = i.getDrawable();
        }
        return drawable;
    }

    /**
     * Runs on pool threads. It tries the disk file first and downloads into that file on a miss.
     * Any exception returns null, which DisplayBitmapTask shows as the placeholder.
     */
    final Bitmap getBitmap(String url) {
        File f = fileCache.getFile(url);

        //Check if file is cached
        Bitmap b = decodeFile(f);
        if(b != null) return b;

        //From web
        try {
            Bitmap bitmap = null;
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)imageUrl.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            InputStream is = conn.getInputStream();
            // The response is written to the cache file before decoding, so the next request for
            // this URL is served from disk.
            OutputStream os = new FileOutputStream(f);
            StreamUtils.copyStream(is, os);
            os.close();
            bitmap = decodeFile(f);
            return bitmap;
        } catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    //decodes image from the cached file, without scaling
    private static Bitmap decodeFile(File f){
        // A missing file ends in the catch and returns null, which getBitmap treats as a disk
        // miss; a file that cannot be decoded also yields null.
        Bitmap bitmap = null;
        try {
            //decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f),null,o);

            int widthTmp = o.outWidth, heightTmp = o.outHeight;

            //decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // A sample size of 1 decodes every pixel, so a 200x200 icon stays 200x200 in memory.
            o2.inSampleSize = 1;
            bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
        } catch (FileNotFoundException e) {
        }
        return bitmap;
    }

    /**
     * Returns true when the view's latest registered URL is missing or differs. For example, a row
     * bound first to URL A and then to B makes the A request report true and be dropped.
     */
    final boolean imageViewReused(ImageLoadRequest photoToLoad){
        String tag = (String)imageViews.get(photoToLoad.imageView);
        if(tag == null || !tag.equals(photoToLoad.url)) {
            return true;
        } else {
            return false;
        }
    }
}
