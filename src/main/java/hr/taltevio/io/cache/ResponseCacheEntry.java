/*
 * Turns an HttpResponse into a CacheEntry through readEntry. It copies the method, cache key,
 * headers, status code and charset, works out the expiry, Last-Modified and ETag, and reads the
 * body, un-gzipping it when Content-Encoding says gzip. The expiry is either a caller-given offset
 * from now or comes from the Cache-Control and Expires headers. When those headers forbid caching,
 * the entry gets no expiry, Last-Modified or ETag. Reading the entry consumes the response body.
 */
package hr.taltevio.io.cache;

import hr.taltevio.io.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

public final class ResponseCacheEntry implements EntryProvider {
	private String cacheKey;
	/**
	 * customExpiry is set only when the public constructor got a positive expiry; expiryOffset is
	 * then added in milliseconds to the current time in readEntry.
	 */
	private boolean customExpiry;
	private long expiryOffset;
	private HttpResponse response;
	private HttpMethod item;

	private ResponseCacheEntry(final HttpMethod item, final String cacheKey,
			final HttpResponse response) {
		this.item = item;
		this.cacheKey = cacheKey;
		this.response = response;
		this.customExpiry = false;
	}

	public ResponseCacheEntry(final HttpMethod item, final String cacheKey,
			final HttpResponse response, final long expiry) {
		this(item, cacheKey, response);
		// Zero or a negative expiry leaves the decision to the response headers.
		if (expiry > 0) {
			this.customExpiry = true;
			this.expiryOffset = expiry;
		}
	}

	/**
	 * Parses a header date with the pattern below in the US locale. An unparseable value yields a
	 * time 100 ms in the past, so the entry is already expired.
	 */
	private static long parseDate(final String dateValue) {
		long expires = 0;
		final SimpleDateFormat parser = new SimpleDateFormat(
				"E, d MMM yy HH:mm:ss Z", Locale.US);
		try {
			expires = parser.parse(dateValue).getTime();
		}
		catch (final ParseException e) {
			e.printStackTrace();
			expires = System.currentTimeMillis() - 100;
		}

		return expires;
	}

	private static long parseExpires(final HttpResponse response) {
		long expires = 0;
		final Header expiresHeader = response.getFirstHeader("Expires");
		if (expiresHeader != null) {
			expires = ResponseCacheEntry.parseDate(expiresHeader.getValue());
			// Only an Expires date that parses to exactly epoch zero is treated as forbidden here,
			// because bad dates have already become a past time in parseDate. A response without
			// an Expires header returns 0.
			if (expires == 0) {
				throw new IllegalStateException("Caching forbidden");
			}
		}
		return expires;
	}

	/**
	 * Reads the whole entity body into memory, decompressing it through GZIPInputStream when
	 * asked, and stores the bytes and their length on the entry. An IOException while reading is
	 * swallowed, which leaves the data and size unset and returns null.
	 */
	private static byte[] fillBody(final CacheEntry entry,
			final HttpResponse response, final boolean isGzipEncoded) {
		byte[] buff = null;
		try {
			final InputStream is = response.getEntity().getContent();
			final InputStream gzis = isGzipEncoded ? new GZIPInputStream(is)
					: is;
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			final byte[] buffer = new byte[1024];
			int len;
			while ((len = gzis.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			buff = bos.toByteArray();
			entry.setSize(buff.length);
			entry.setData(buff);
			gzis.close();
			is.close();
			bos.close();
		}
		catch (final IOException e) {

		}

		return buff;
	}

	private String getEtag() {
		final Header eTagHeader = this.response.getFirstHeader("ETag");
		return eTagHeader == null ? null : eTagHeader.getValue();
	}

	/**
	 * Only the first Cache-Control header is read, and only by its prefix. "public"/"private"
	 * defer to Expires; "max-age=N" or "s-maxage=N" give the time N seconds from now in
	 * milliseconds. Any other value throws IllegalStateException.
	 */
	private long parseCacheControl() {
		long expiry = 0;
		final Header cacheControl = this.response
				.getFirstHeader("Cache-Control");

		if (cacheControl == null) {
			expiry = 0;
		}
		else {
			final String value = cacheControl.getValue();
			if ((cacheControl != null) && (value != null)) {

				if (value.startsWith("public") || value.startsWith("private")) {
					expiry = ResponseCacheEntry.parseExpires(this.response);
				}
				else if (value.startsWith("max-age")
						|| value.startsWith("s-maxage")) {
					final String parts[] = value.split("=");
					if (parts.length != 2) {
						throw new IllegalStateException(
								"Caching forbidden");
					}
					else {
						try {
							// For "max-age=3600", parts[1] is "3600", so expiry is now plus
							// 3,600,000 ms. A value such as "max-age=60, public" fails
							// Long.parseLong and throws instead.
							expiry = System.currentTimeMillis()
									+ (Long.parseLong(parts[1]) * 1000);
						}
						catch (final NumberFormatException e) {
							throw new IllegalStateException(
									"Caching forbidden");
						}
					}
				}
				else {
					throw new IllegalStateException("Caching forbidden.");
				}
			}
			else {
				// A Cache-Control header with a null value falls back to the Expires header.
				expiry = ResponseCacheEntry.parseExpires(this.response);
			}
		}
		return expiry;
	}

	private long getLastModified() {
		final Header lastModifiedHeader = this.response
				.getFirstHeader("Last-Modified");
		return lastModifiedHeader == null ? 0 : ResponseCacheEntry
				.parseDate(lastModifiedHeader.getValue());
	}

	@Override
	public final CacheEntry readEntry() {
		final CacheEntry entry = new CacheEntry();

		entry.setMethod(this.item);
		entry.setUrl(this.cacheKey);
		entry.setHeaders(this.response.getAllHeaders());

		// A caller-given offset overrides the headers, including headers that would forbid
		// caching.
		if (this.customExpiry) {
			entry.setExpires(System.currentTimeMillis() + this.expiryOffset);
			entry.setLastModified(this.getLastModified());
			entry.setEtag(this.getEtag());
		}
		else {
			try {
				final long expires = this.parseCacheControl();
				entry.setExpires(expires);
				entry.setLastModified(this.getLastModified());
				entry.setEtag(this.getEtag());
			}
			catch (final IllegalStateException e) {
				// caching forbidden by the headers; expiry data stays unset
			}

		}

		entry.setStatusCode(this.response.getStatusLine().getStatusCode());

		final HttpEntity responseEntity = this.response.getEntity();
		String charset = null;
		// The charset comes from the first element of the entity's Content-Type, so "text/html;
		// charset=UTF-8" gives "UTF-8"; without that parameter it stays null.
		if ((responseEntity.getContentType() != null)
				&& (responseEntity.getContentType().getElements().length > 0)) {
			final HeaderElement values[] = responseEntity.getContentType()
					.getElements();
			final NameValuePair param = values[0].getParameterByName("charset");
			charset = param == null ? null : param.getValue();
		}

		entry.setCharset(charset);

		final Header contentEncoding = this.response
				.getFirstHeader("Content-Encoding");
		final boolean isGzipEncoded = contentEncoding == null ? false
				: contentEncoding.getValue().equalsIgnoreCase("gzip");
		// fillBody writes straight into the entry, and its return value is not used.
		ResponseCacheEntry.fillBody(entry, this.response, isGzipEncoded);

		try {
			// Releases the entity after its stream has been read; a failure here is only printed.
			this.response.getEntity().consumeContent();
		}
		catch (final IOException e) {
			e.printStackTrace();
		}
		return entry;
	}
}
