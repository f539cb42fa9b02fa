/*
 * Stores each cache entry's body as a file in the app cache directory, named by the entry's
 * numeric id, so saveContents, loadContents and deleteContents all reach the same file for the
 * same id. Saving and loading copy in 1024-byte chunks. I/O failures are printed and reported as
 * false or null rather than thrown.
 */
package hr.taltevio.io.cache;

import android.content.Context;

import hr.taltevio.io.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CacheFiles {
	public static boolean saveContents(final Context ctx, final CacheEntry entry) {
		boolean result = false;
		// The file name is the decimal id, so id 42 maps to <cacheDir>/42, and an existing file
		// there is overwritten.
		final File file = new File(ctx.getCacheDir(),
				Long.toString(entry.getId()));
		Logger.logNetwork("Contents path: " + file.getPath());
		try {
			final OutputStream os = new FileOutputStream(file);
			final ByteArrayInputStream bais = new ByteArrayInputStream(
					entry.getData());
			final byte[] buffer = new byte[1024];
			int len;
			while ((len = bais.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			bais.close();
			os.close();
			// Reached only when every byte was written and both streams closed without error.
			result = true;
		}
		catch (final FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (final IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static byte[] loadContents(final Context ctx, final long entryId) {
		byte[] contents = null;
		InputStream is = null;
		// A negative id returns null without touching the disk; a missing file also ends as null,
		// through the caught exception.
		if (entryId >= 0) {
			final File file = new File(ctx.getCacheDir(),
					Long.toString(entryId));
			Logger.logNetwork("Contents path: " + file.getPath());
			try {
				is = new BufferedInputStream(new FileInputStream(file));
				final ByteArrayOutputStream baos = new ByteArrayOutputStream();
				final byte[] buffer = new byte[1024];
				int len;
				while ((len = is.read(buffer)) != -1) {
					baos.write(buffer, 0, len);
				}
				contents = baos.toByteArray();
				is.close();
				baos.close();
			}
			catch (final IOException e) {
				e.printStackTrace();
			}
		}
		return contents;
	}

	public static boolean deleteContents(final Context ctx,
			final CacheEntry entry) {
		boolean result = false;
		// Returns false for a negative id or an absent file, and otherwise whatever File.delete
		// reports.
		if (entry.getId() >= 0) {
			final File file = new File(ctx.getCacheDir(),
					Long.toString(entry.getId()));
			if (file.exists()) {
				result = file.delete();
			}
		}
		return result;
	}
}
