package hr.taltevio.io;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Class for reading string content of a file located in assets directory
 */
public final class AssetFileReader {
	/**
	 * Reads entire files contents in UTF-8 encoding into a string.
	 * @param fileName file name to read
	 * @param context android context
	 * @return file contents as a string
	 * @throws IOException when the file cannot be opened or read
	 */
	public static String readAsset(String fileName, Context context) throws IOException {

		// Lines are rejoined with the platform separator, so the result ends with one and may
		// differ from the file's own line endings.
		final String eol = System.getProperty("line.separator");
		BufferedReader reader = null;
		final StringBuffer output = new StringBuffer();

		// Opened before the try block; if the reader constructor throws, this stream is not closed
		// here.
		final InputStream inputStream = context.getAssets().open(fileName);

		reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8192);

		String line;

		try {
			// readLine strips line terminators; an empty file gives an empty string.
			while ((line = reader.readLine()) != null) {
				output.append(line);
				output.append(eol);
			}
		} finally {
			reader.close();
		}
		return output.toString();
	}
}
