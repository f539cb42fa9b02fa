package hr.taltevio.io;

import android.util.Base64;

import java.io.IOException;

/**
 * Turns raw bytes into text-safe bytes (Base64) and back, so binary content can be kept as a
 * String.
 */
public final class ByteCodec {

	private ByteCodec() {
	}

	public static byte[] encode(byte[] content) {
		// NO_WRAP gives one line with no line breaks. Every 3 bytes become 4 characters.
		return Base64.encode(content, Base64.NO_WRAP);
	}

	public static byte[] decode(byte[] content) throws IOException {
		try {
			return Base64.decode(content, Base64.NO_WRAP);
		} catch (IllegalArgumentException e) {
			// Bad Base64 becomes a checked IOException, so callers handle it like other read
			// failures. Only the message is carried over.
			throw new IOException(e.getMessage());
		}
	}
}
