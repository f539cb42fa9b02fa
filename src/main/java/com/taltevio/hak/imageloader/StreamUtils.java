package com.taltevio.hak.imageloader;

import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    //Copy bytes from the src InputStream to the dest OutputStream
    public static void copyStream(InputStream is, OutputStream os) {
        try {
            byte buffer[] = new byte[1024];
            int read;
            while ((read = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (Exception ex) {
        }
    }
}
