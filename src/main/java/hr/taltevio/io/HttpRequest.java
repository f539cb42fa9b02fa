package hr.taltevio.io;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import hr.taltevio.data.core.TaskDispatcher;
import hr.taltevio.io.cache.CacheEntry;
import hr.taltevio.io.cache.CacheManager;
import hr.taltevio.io.cache.CacheManagerFactory;
import hr.taltevio.io.cache.ResponseCacheEntry;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 
 * Http request - represents cacheable Http request entity.
 */
public final class HttpRequest {
	/** Context of the invocation. */
	private Context context;

	/** The shared client. */
	private static DefaultHttpClient sharedClient = null;

	/** The use caching flag. */
	private boolean useCache = false;

	/** Query cache time to live. */
	private long cacheTtl;

	/** The cache entry. */
	private CacheEntry cacheEntry;

	/** The URL. */
	private String url;

	/** The HTTP method. */
	private HttpMethod method;

	/** The body of the post request. */
	private String body;

	/** The HTTP response. */
	public HttpResponse lastResponse;

	/** The HTTP response headers. */
	private HashMap headers;

	/** The HTTP request object */
	private HttpRequestBase request;

	/** Is this request conditional */
	private boolean conditional;

	/** Shared cookie store **/
	private static CookieStore sharedCookieStore = null;

	/** Detects whether the last response body was gzipped */
	public boolean gzipped = false;

	/**
	 * Shared by every request and created when the class loads.
	 */
	private static TaskDispatcher dispatcher = new TaskDispatcher(new DefaultCallback());

	/**
	 * Constructs new HTTP connection with provided parameters.
	 * 
	 * @param url
	 *            a <code>String</code> to use as the URI of the request.
	 * @param method
	 *            a <code>HttpMethod</code> containing HTTP
	 *            protocol method.
	 * @param body
	 *            a <code>String</code> containing the request body.
	 * @param headers
	 *            a <code>HashMap</code> with key-value pairs of http headers.
	 * @param context
	 *            a <code>Context</code> instance containing Android context.
	 */
	public HttpRequest(String url, HttpMethod method, String body, HashMap headers, Context context) {
		super();
		this.url = url;
		this.method = method;
		this.body = body;
		this.headers = headers;
		this.context = context;

	}

	/**
	 * Constructs new HTTP connection with provided parameters.
	 * 
	 * @param url
	 *            a <code>String</code> to use as the URI of the request.
	 * @param method
	 *            a <code>HttpMethod</code> containing HTTP
	 *            protocol method.
	 * @param body
	 *            a <code>String</code> containing the request body.
	 * @param headers
	 *            a <code>HashMap</code> with key-value pairs of http headers.
	 * @param context
	 *            a <code>Context</code> instance containing Android context.
	 * @param useCache
	 *            a <code>boolean</code> flag indicating whether this request
	 *            will be cached.
	 */
	public HttpRequest(String url, HttpMethod method, String body, HashMap headers, Context context, boolean useCache) {
		this(url, method, body, headers, context);
		// true means the response is read from and written to the cache.
		this.useCache = useCache;
		// Values for the default constructor are: cached using default time to
		// live which is 0.
		this.cacheTtl = 0;

		if (useCache) {
			// The cache manager needs a context before fetch reads or writes entries.
			CacheManagerFactory.getInstance().setContext(context);
		}
	}

	/**
	 * Constructs new HTTP connection with provided parameters.
	 * 
	 * @param url
	 *            a <code>String</code> to use as the URI of the request.
	 * @param method
	 *            a <code>HttpMethod</code> containing HTTP
	 *            protocol method.
	 * @param headers
	 *            a <code>HashMap</code> with key-value pairs of http headers.
	 * @param context
	 *            a <code>Context</code> instance containing Android context.
	 * @param useCache
	 *            a <code>boolean</code> flag indicating whether this request
	 *            will be cached.
	 * @param ttl
	 *            time to live in cache
	 */
	public HttpRequest(String url, HttpMethod method, HashMap headers, Context context, boolean useCache, long ttl) {
		// No body is passed, so this constructor never sends a POST entity.
		this(url, method, null, headers, context);
		this.useCache = useCache;
		this.cacheTtl = ttl;

		if (useCache) {
			CacheManagerFactory.getInstance().setContext(context);
		}
	}

	/**
	 * Method for executing HTTP request.
	 * 
	 * @return a <code>HttpResponse</code> object containing request headers and
	 *         content.
	 */
	private HttpResponse executeRequest() throws IOException {
		Calendar startTime = Calendar.getInstance();

		// Reset so cancel only aborts the request built by this call.
		request = null;

		// The request object matches the HTTP method.
		if (method == HttpMethod.POST) {
			request = new HttpPost(url);
		} else if (method == HttpMethod.GET) {
			request = new HttpGet(url);
		} else if (method == HttpMethod.PUT) {
			request = new HttpPut(url);
		} else if (method == HttpMethod.DELETE) {
			request = new HttpDelete(url);
		} else if (method == HttpMethod.HEAD) {
			request = new HttpHead(url);
		}

		// Adding decompressor for gzipped content
		request.addHeader("Accept-Encoding", "gzip");

		// Setting user agent header
		PackageManager manager = context.getPackageManager();
		PackageInfo info;
		try {
			// Failing to read package info only skips the User-Agent header; the request still
			// goes out.
			info = manager.getPackageInfo(context.getPackageName(), 0);
			String model = info.versionName;
			request.addHeader("User-Agent", context.getPackageName() + ", Android, " + model);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Adding headers
		if (headers != null) {
			// The header map is raw, so keys and values are cast to String here; other types fail
			// at run time.
			for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) headers.entrySet()) {
				request.addHeader(entry.getKey(), entry.getValue());
			}
		}

		// passing the body if post
		if (body != null && method == HttpMethod.POST) {
			StringEntity stringEntity = new StringEntity(body, "UTF-8");
			((HttpPost) request).setEntity(stringEntity);
		}

		// This local hides the headers field; it holds the final set, including Accept-Encoding
		// and User-Agent.
		final Header[] headers = request.getAllHeaders();
		for (int i = 0; i < headers.length; i++) {
			Logger.logNetwork("Request header " + headers[i].getName() + ": " + headers[i].getValue());
		}

		HttpResponse response = null;

		// Request params.
		try {
			// The client is built lazily once and shared across instances; the check is not
			// synchronized, so concurrent first calls may each build one.
			if (sharedClient == null) {
				// Create and initialize HTTP parameters
				HttpParams httpParameters = new BasicHttpParams();

				// Timeouts are 10000 ms to connect and 60000 ms between reads.
				HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
				HttpConnectionParams.setSoTimeout(httpParameters, 60000);

				SchemeRegistry registry = new SchemeRegistry();
				registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
				registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

				// Create an HttpClient with the ThreadSafeClientConnManager
				ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParameters, registry);
				sharedClient = new DefaultHttpClient(cm, httpParameters);

				// One cookie store is kept for the process, so cookies persist across requests.
				if (sharedCookieStore == null) {
					sharedCookieStore = new BasicCookieStore();
				}

				sharedClient.setCookieStore(sharedCookieStore);
			}

			// Client execute
			response = sharedClient.execute(request);
			Calendar endTime = Calendar.getInstance();

			// mark the method type
			HttpMethod method2 = method;

			// Checking if method is GET
			boolean isGet = (method2 == HttpMethod.GET ? true : false);

			// checking status code
			int statusCode = response.getStatusLine().getStatusCode();

			// checking for GZIP
			Header contentEncoding = response.getFirstHeader("Content-Encoding");

			// Set to true only, never back to false, so once one gzipped response arrives the flag
			// stays set for this instance.
			if (contentEncoding != null) {
				if (contentEncoding.getValue().equalsIgnoreCase("gzip")) {
					gzipped = true;
				}
			}

		} catch (ClientProtocolException e) {
			// These failures become a null response, which fetch turns into an IOException; other
			// IOExceptions propagate as they are.
			response = null;
		} catch (IllegalStateException e) {
			response = null;
		} catch (SocketTimeoutException e) {
			response = null;
		}

		lastResponse = response;

		return response;

	}

	/**
	 * Performs actual server request
	 * 
	 * 
	 * @throws IOException
	 *             when the request fails
	 */
	public void fetch() throws IOException {

		// Obtaining the cache manager instance
		CacheManager cacheManager = CacheManagerFactory.getInstance();

		// Logging URL
		Logger.logNetwork("Request: " + url);

		// Attempting to use the cache
		if (useCache) {

			// Attempting to retrieve the entry from cache
			cacheEntry = cacheManager.getEntry(method, url);

			// Checking if the entry exists
			if (cacheEntry != null) {

				// Checking if the cache entry is expired
				if (!cacheEntry.isExpired()) {
					// Updating last used timestamp
					cacheEntry.setLastUsed(System.currentTimeMillis());
					// A fresh cache hit ends here without a network call; getStream and getHeaders
					// then serve the cached entry.
					return;
				} else {

					// Checking if etag or last modified is present
					if (cacheEntry.hasEtag() || cacheEntry.hasLastModified()) {

						// Adding headers for conditional request to a copy of the caller's map
						headers = headers == null ? new HashMap() : new HashMap(headers);
						if (cacheEntry.hasEtag()) {
							headers.put("If-None-Match", cacheEntry.getEtag());
						}
						if (cacheEntry.hasLastModified()) {

							// Formatted in English, as the cache entries read HTTP dates, with the
							// default time zone's offset.
							SimpleDateFormat format = new SimpleDateFormat("E, d MMM yy HH:mm:ss Z", Locale.US);
							headers.put("If-Modified-Since", format.format(new Date(cacheEntry.getLastModified())));
						}

						// Only set to true, never reset, so repeated fetch calls on one instance
						// stay conditional.
						conditional = true;
					}
				}
			}
		}

		HttpResponse response = executeRequest();

		if (response == null) {
			throw new IOException();
		}

		// Built from every response, error statuses included, so a failed response can replace the
		// cached entry.
		CacheEntry entry = new ResponseCacheEntry(method, url, response, cacheTtl).readEntry();

		if (conditional) {
			// Entry was conditional , processing the status code
			if (entry.getStatusCode() == 304) {
				// Entry must be updated
				cacheEntry.setExpires(entry.getExpires());
				// A 304 keeps the cached body and only refreshes the validators and expiry.
				cacheEntry.setEtag(entry.getEtag());
				cacheEntry.setLastModified(entry.getLastModified());

			} else {
				cacheEntry = entry;
			}
		} else {
			cacheEntry = entry;
		}

		// cacheEntry is always non-null here, since both branches above assign it or keep the
		// cached one.
		cacheEntry.setLastUsed(System.currentTimeMillis());

		// updating cache only if request is saved in cache
		if (useCache) {
			// A positive TTL overrides the server expiry; zero, the default, leaves expiry to the
			// response itself.
			if (cacheTtl > 0) {
				cacheManager.putWithExpiry(cacheEntry, cacheTtl);
			} else {
				cacheManager.put(cacheEntry);
			}
		}
	}

	/**
	 * Cancel Http request.
	 */
	public void cancel() {
		if (this.request != null) {
			this.request.abort();
			// Cleared so a second cancel call does nothing.
			request = null;
		}
	}

	/**
	 * Method for obtaining the response's stream.
	 * 
	 * @return An InputStream for reading response entity content.
	 */
	public InputStream getStream() {
		// Throws NullPointerException if fetch has not completed.
		return cacheEntry.getStream();
	}

	/**
	 * Method for obtaining the HTTP response headers.
	 * 
	 * @return An array of response headers.
	 */
	public Header[] getHeaders() {
		return cacheEntry.getHeaders();
	}

	public Bitmap getBitmap() {
		return BitmapFactory.decodeStream(cacheEntry.getStream());
	}

	/**
	 * Returns 0 before any fetch instead of throwing.
	 */
	public int getStatusCode() {
		return cacheEntry != null ? cacheEntry.getStatusCode() : 0;
	}

}
