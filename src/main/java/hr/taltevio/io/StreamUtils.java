package hr.taltevio.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Stream utility methods
 *
 */
public final class StreamUtils {

	/**
	 * Read an InputStream and return its content as a <code>String</code>.
	 * 
	 * @param stream
	 *            the <code>InputStream</code> to read from.
	 * @return the <code>String</code> that was read
	 */
	public static String readStream(InputStream stream) throws IOException {
		// No charset is given, so bytes are decoded with the platform default.
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		StringBuilder responseStrBuilder = new StringBuilder();

		String inputStr;
		try {
			// Every line, the last included, gets a trailing newline.
			while ((inputStr = reader.readLine()) != null)
				responseStrBuilder.append(inputStr + "\n");

		} catch (IOException ex) {
			// A read failure is passed on to the caller instead of returning partial content.
			throw ex;
		} finally {
			try {
				stream.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return responseStrBuilder.toString();

	}
}
