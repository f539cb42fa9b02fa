package com.taltevio.hak.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Names and files for the icons the API names: flags, camera icons, vendor logos.
 */
public final class FlagUtils {

	/**
	 * The last part of a URL or path: ".../logos/ina.png" gives "ina.png".
	 */
	public static String getFileName(String url) {
		// null gives "". With no slash, lastIndexOf is -1 and the whole string is kept.
		return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * An icon name as the name of a drawable: no path or extension, lower case, any other
	 * character than a letter or digit as "_" ("BiH.png" gives "bih").
	 */
	public static String toDrawableName(String iconName) {
		String name = getFileName(iconName);
		int dot = name.lastIndexOf('.');

		// dot > 0 keeps a name that only starts with a dot: ".png" gives "_png".
		if (dot > 0) {
			name = name.substring(0, dot);
		}

		// Locale.US keeps "I" as "i" on devices whose locale lowercases it otherwise.
		return name.toLowerCase(Locale.US).replaceAll("[^a-z0-9_]", "_");
	}

	/**
	 * Downloads the image and keeps a copy in dir on the external storage, where FuelVendor looks
	 * first; null when it can't be had.
	 */
	public static Bitmap loadBitmap(Context context, String dir, String url) {
		ApiRequest request = new ApiRequest(context, url, 1);
		request.execute();
		Bitmap bitmap = request.getBitmap();

		if (bitmap != null) {
			File folder = new File(Environment.getExternalStorageDirectory(), dir);
			// A failed mkdirs or write is only logged; the bitmap is still returned.
			folder.mkdirs();

			try {
				FileOutputStream out = new FileOutputStream(new File(folder, getFileName(url)));
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (IOException e) {
				MapUtils.log("FlagUtils", url + ": " + e);
			}
		}

		return bitmap;
	}
}
