package com.taltevio.hak.imageloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class DiskCache {
    private File cacheDir;

    /**
     * Uses a "LazyList" folder on external storage when it is mounted, otherwise the app's
     * internal cache directory.
     */
    public DiskCache(Context context) {
        //Find the dir to save cached images
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir=new File(android.os.Environment.getExternalStorageDirectory(),"LazyList");
        } else {
            cacheDir = context.getCacheDir();
        }
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public final File getFile(String url){
        //Images are identified by the hash code of their URL
        String filename = String.valueOf(url.hashCode());
        File f = new File(cacheDir, filename);

        return f;
    }
}
