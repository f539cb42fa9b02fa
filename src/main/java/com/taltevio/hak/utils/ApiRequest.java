package com.taltevio.hak.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * One call to the club's web API: a GET (method 1) or a POST of form parameters (method 2). A
 * request that fails, for want of a network or otherwise, leaves no body.
 */
public final class ApiRequest {

	private final String url;
	private final int method;
	private final ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
	private final ArrayList<Header> headers = new ArrayList<Header>();

	private byte[] body;
	private String eTag;
	private long expiresMillis;

	public ApiRequest(Context context, String url, int method) {
		this.url = url;
		// 2 is a POST; any other value is a GET.
		this.method = method;
	}

	public final void addParam(NameValuePair param) {
		params.add(param);
	}

	/**
	 * A header with no value is not sent.
	 */
	public final void addHeader(String name, String value) {
		if (value != null) {
			headers.add(new BasicHeader(name, value));
		}
	}

	/**
	 * Sends the request and waits for the answer; call it off the UI thread.
	 */
	public final void execute() {
		// Cleared first, so a repeated or failed execute never returns the previous answer.
		body = null;
		eTag = null;
		expiresMillis = 0;

		HttpParams httpParams = new BasicHttpParams();
		// 10 s to connect, then at most 60 s of silence while reading.
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 60000);
		DefaultHttpClient client = new DefaultHttpClient(httpParams);

		try {
			HttpRequestBase request;

			// Params are sent only with a POST; a GET goes to url as given.
			if (method == 2) {
				HttpPost post = new HttpPost(url);
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				request = post;
			} else {
				request = new HttpGet(url);
			}

			for (Header header : headers) {
				request.addHeader(header);
			}

			HttpResponse response = client.execute(request);

			if (response.getEntity() != null) {
				// The body is kept whatever the status code, so an error page is read as an answer
				// too.
				body = EntityUtils.toByteArray(response.getEntity());
			}

			Header header = response.getFirstHeader("ETag");
			eTag = header == null ? null : header.getValue();

			header = response.getFirstHeader("Expires");
			if (header != null) {
				// A bad date throws after the body and ETag are set, so they stay and
				// expiresMillis stays 0.
				Date expires = DateUtils.parseDate(header.getValue());
				expiresMillis = expires.getTime();
			}
		} catch (IOException e) {
			MapUtils.log("ApiRequest", url + ": " + e);
		} catch (DateParseException e) {
			MapUtils.log("ApiRequest", url + ": " + e);
		} catch (IllegalArgumentException e) {
			// Thrown, for one, by HttpGet or HttpPost on a malformed URL.
			MapUtils.log("ApiRequest", url + ": " + e);
		} finally {
			// The client lives for one request; its connections close every time.
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * The answer as text; null when no answer came or it had no body.
	 */
	public final String readBody() {
		try {
			return body == null ? null : new String(body, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/**
	 * The answer as an image; null when there is none or it doesn't decode.
	 */
	public final Bitmap getBitmap() {
		// decodeByteArray gives null for bytes that are not an image.
		return body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
	}

	public final String getETag() {
		return eTag;
	}

	/**
	 * When the answer goes stale (its Expires header), in milliseconds; 0 when it gave none.
	 */
	public final long getExpiresMillis() {
		return expiresMillis;
	}
}
