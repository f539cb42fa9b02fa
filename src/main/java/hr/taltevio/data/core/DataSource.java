package hr.taltevio.data.core;

import android.app.Activity;
import android.content.Context;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.cursor.JsonCursor;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;
import hr.taltevio.data.cursor.XmlCursor;
import hr.taltevio.data.encoding.Encoder;
import hr.taltevio.data.provider.Provider;
import hr.taltevio.data.provider.Result;
import hr.taltevio.data.request.AssetRequest;
import hr.taltevio.data.request.EmptyRequest;
import hr.taltevio.data.request.HttpRequest;
import hr.taltevio.data.request.Request;
import hr.taltevio.data.request.Response;
import hr.taltevio.data.request.SoapRequest;
import hr.taltevio.data.validation.ValidationException;
import hr.taltevio.data.validation.Validator;
import hr.taltevio.io.AndroidUtils;
import hr.taltevio.io.HttpMethod;
import hr.taltevio.io.Logger;
import hr.taltevio.io.callback.Callback;


/**
 * Base class for network Dataobjects.
 */
public abstract class DataSource {


	/**
	 * Common parameters.
	 */
	protected Params params;
	/**
	 * Content format.
	 */
	protected Format format;
	/**
	 * Content format for requests.
	 */
	protected Format contentFormat;
	/**
	 * Parser that builds result objects from fetched content.
	 */
	protected Parser parser;
	/**
	 * Encoding definition container.
	 */
	protected Encoder serializer;
	/**
	 * Validation definition container.
	 */
	protected Validator validator;
	/**
	 * Instance request manager.
	 * 
	 * Need for canceling of active request when data is no longer needed
	 */
	private Request activeRequest;
	/**
	 *  Network interceptor.
	 */
	protected Interceptor interceptor;

	/**
	 * Connection settings container.
	 */
	private HttpMethod connectionSettings;
	/* server urls */
	private HashMap providers;
	/** Context used for requests and UI callbacks. */
	protected Context context;
	/** Indicates asynchronous execution. */
	protected boolean async;

	/** Selected provider URL. */
	private String url;

	/** Instance result. */
	private ModelCollection result;

	/** Indicates if storage is on the target. */
	protected boolean useCache = false;

	/** Request callback. */
	private Callback callback;

	/** Cache content provider. */
	private Provider cacheManager;

	/** Cached dataobject. */
	private Result cacheEntry;

	protected boolean timeoutEnabled;
	protected long timeout;

	/** Indicates if HTTP connection must be used no matter what in URL string. */
	private static boolean forceHttp = false;

	/**
	 * Default constructor of base class for network resource connection
	 * management.
	 * 
	 * @param format
	 *            Content format.
	 * @param context
	 *            Source context.
	 */
	public DataSource(Format format, Context context) {
		this.context = context;
		this.async = false;
		this.format = format;
		this.providers = new HashMap();
		this.useCache = false;
		this.timeoutEnabled = false;
		this.timeout = 0;
	}

	/**
	 * Forms URL string by substituting URL parameters and appending the rest
	 * to the query.
	 * 
	 * @return Finished URL string.
	 */
	private String buildUrl() {
		HashMap finalParams = new HashMap();
		String qs = "";
		String uri = getEffectiveUrl();

		if (params != null && !params.getUrlParams().isEmpty()) {
			Set set = params.getUrlParams().entrySet();
			// A key found in the URL as ":key" is replaced there; all other keys go into the query
			// string. The match requires index above 0, so a placeholder at position 0 is never
			// replaced.
			Map.Entry me;
			for (Iterator i = set.iterator(); i.hasNext();) {
				me = (Map.Entry) i.next();

				if (uri.indexOf(":" + (String) me.getKey()) > 0) {
					uri = AndroidUtils.replaceAll(uri, ":"
							+ (String) me.getKey(), (String) me.getValue());
				} else {
					finalParams.put(me.getKey(), me.getValue());
				}
			}

			set = finalParams.entrySet();

			for (Iterator i = set.iterator(); i.hasNext();) {
				me = (Map.Entry) i.next();

				// Pairs are joined unencoded with a trailing "&", e.g. a=1&b=2&.
				qs += (String) me.getKey() + "=" + (String) me.getValue() + "&";
			}
		}

		String query = null;
		URI u = URI.create(uri);

		query = u.getQuery();

		if (!qs.equals("")) {
			// The new pairs are appended after any existing query, separated by "&".
			query = query == null || query.equals("") ? "" : query + "&";
			query += qs;
		}

		try {
			// Rebuilding the URI lets toASCIIString percent-encode the query.
			u = new URI(u.getScheme(), u.getUserInfo(), u.getHost(),
					u.getPort(), u.getPath(), query, u.getFragment());

			uri = u.toASCIIString();
		} catch (URISyntaxException e) {
			e.printStackTrace();

			uri = u.toASCIIString();
		}

		return uri;
	}

	/**
	 * Gets URL string.
	 * 
	 * @return URL string.
	 */
	private String getEffectiveUrl() {
		// Replaces every "https" in the URL, not only the scheme.
		return forceHttp == true ? this.url.replace("https", "http")
				: this.url;
	}

	/**
	 * Gets cache manager.
	 * 
	 * @return Cache manager.
	 */
	private Provider getCacheManager() {
		return cacheManager == null ? Provider.getInstance() : cacheManager;
	}

	/**
	 * Sets data source parameters object.
	 * 
	 * @param params
	 *            Data source parameters.
	 */
	public final void setParams(Params params) {
		this.params = params;
	}

	/**
	 * Sets content format for requests.
	 * 
	 * @param format
	 *            Content format.
	 */
	public final void setFormat(Format format) {
		this.contentFormat = format;
	}

	/**
	 * Sets parser instance for data source.
	 * 
	 * @param parser
	 *            Parser instance.
	 */
	public final void setParser(Parser parser) {
		this.parser = parser;
	}

	/**
	 * Sets a data source validation container.
	 * 
	 * @param validator
	 *            Validation container.
	 */
	public final void setValidator(Validator validator) {
		this.validator = validator;
	}

	/**
	 * Asynchronously fetches data from data source and notifies a primary
	 * thread via listener.
	 * 
	 * @param callback
	 *            Calback for synchronization processes between primary thread
	 *            and workers.
	 */
	public final void loadAsync(LoadListener callback) {
		if (this.context != null)
			((Activity) this.context).runOnUiThread(new LoadRunnable(this, callback));
	}

	/**
	 * Sets the network interceptor.
	 * 
	 * @param interceptor
	 *            Interceptor of the data source's requests.
	 */
	public final void setDecorator(Interceptor interceptor) {
		this.interceptor = interceptor;
	}

	/**
	 * Sets serializer definition container.
	 * 
	 * @param serializer
	 *            Serializer for request parameters.
	 */
	public final void setSerializer(Encoder serializer) {
		this.serializer = serializer;
	}

	/**
	 * Sets connection definition.
	 * 
	 * @param settings
	 *            Connection definition settings.
	 */
	public final void setConnection(HttpMethod settings) {
		this.connectionSettings = settings;
	}

	/**
	 * Selects target provider for data source.
	 * 
	 * @param providerName
	 *            Name of provider.
	 */
	public final void selectProvider(String providerName) {
		if (providers.containsKey(providerName))
			this.url = (String) providers.get(providerName);
		else
			throw new RuntimeException("Provider " + providerName
					+ " does not exist");
	}

	/**
	 * Add an available provider for data source.
	 * 
	 * @param providerName
	 *            Name of provider.
	 * @param providerUrl
	 *            Absolute URL of provider.
	 */
	public final void addProvider(String providerName, String providerUrl) {
		this.providers.put(providerName, providerUrl);
	}

	/**
	 * Enables cache manager.
	 * 
	 * @param value
	 *            Enable/disable storage on target.
	 */
	public final void setUseCache(boolean value) {
		this.useCache = value;
	}

	/**
	 * Fetches data from data source and may store it on target.
	 * 
	 * @return Result object.
	 */
	protected final ModelCollection fetch() {
		ModelCollection resultCollection = null;
		String url;

		// Only http and https URLs get parameter substitution.
		if (getEffectiveUrl().startsWith("http"))
			url = buildUrl();
		else
			url = getEffectiveUrl();

		Request request = null;
		Context callerContext = context;

		if (url.startsWith("http://") || url.startsWith("https://"))
		{
			HttpRequest httpRequest = new HttpRequest(url, callerContext);

			if(this.connectionSettings != null)
				httpRequest.method = connectionSettings;

			request = httpRequest;
		}
		else if (url.startsWith("soap://"))
			request = new SoapRequest(url, callerContext);
		else if (url.startsWith("asset://"))
			request = new AssetRequest(url, callerContext);
		else if (url.startsWith("storage://"))
			request = new EmptyRequest(url, callerContext);
		else
			request = null;

		this.activeRequest = request;

		// An unsupported scheme leaves request null, which throws NullPointerException here.
		activeRequest.params = params;
		activeRequest.cacheEnabled = async;
		activeRequest.setCache(callback);
		activeRequest.setReloadEnabled(useCache);

		if (timeoutEnabled)
			activeRequest.setTimeout(timeout);

		if (serializer != null)
		{
			// Needs params to be set whenever a serializer is; otherwise this throws.
			if (!this.params.getBodyParams().isEmpty())
			{
				Logger.logSerialization("Serializing parameters");

				String params = this.serializer.encode(this.params);

				if (request instanceof HttpRequest)
					((HttpRequest) request).setBody(params);

				// The casts throw ClassCastException for non-HTTP requests when a QUERYSTRING,
				// JSON or XML content format is set.
				if (contentFormat == Format.QUERYSTRING)
					((HttpRequest) request).addHeader("Content-Type",
							"application/x-www-form-urlencoded");
				else if (contentFormat == Format.JSON)
					((HttpRequest) request).addHeader("Content-Type",
							"application/json");
				else if (contentFormat == Format.XML)
					((HttpRequest) request).addHeader("Content-Type",
							"application/xml");

			}
			else
				Logger.logSerialization("Serializing object");
		}

		if (interceptor != null)
		{
			Interceptor activeInterceptor = this.interceptor;
			Request interceptedRequest = this.activeRequest;
		}

		Response response = request.load();

		Calendar start = Calendar.getInstance();

		ArrayList errors;
		// Perform validation on network data. Throw exception if errors
		// exist.
		Validator activeValidator = this.validator == null ? Validator.instance : this.validator;
		// Validation is skipped after release has cleared the context.
		if (activeValidator != null && context != null)
		{
			errors = activeValidator.validate(response);
			if (errors != null)
				Logger.logNetwork("An error occured while fetching " + getEffectiveUrl());
		}
		else
			errors = null;

		if (this.getCacheManager() != null)
		{
			// Create cache result object
			this.cacheEntry = this.getCacheManager().createResult();
		}

		// if errors
		if (errors != null)
		{
			// Thrown after the cache entry is made, so a failed fetch still replaces cacheEntry.
			throw new ValidationException(errors);
		}

		// Call parser
		if (parser != null && context != null)
		{
			Logger.logSerializationData("Deserializing " + format + " - " + response.body);

			this.result = null;

			if (this.format == Format.XML)
			{
				Document document = XmlCursor.parse(response.body);
				XmlCursor cursor = new XmlCursor(document.getDocumentElement());

				this.result = parser.load(cursor);
			}
			else if (this.format == Format.JSON)
			{
				RecordCursor cursor = new JsonCursor();
				cursor.setSource(response.body);

				this.result = parser.load(cursor);
			}
			else if (this.format == Format.SOAP)
			{
				String content = response.body;

				Document document = XmlCursor.parse(content);

				Element bodyElement = null;

				// A diffgram element is taken ahead of soap:Body when the raw content names one.
				if (content.contains("diffgr:diffgram"))
				{
					NodeList nodes = document.getElementsByTagName("diffgr:diffgram");

					bodyElement = (Element) nodes.item(0);
				}
				else
				{
					NodeList nodes = document.getElementsByTagName("soap:Body");

					bodyElement = (Element) nodes.item(0);
				}

				if(bodyElement == null)
					throw new RuntimeException("null ti mater");

				XmlCursor cursor = new XmlCursor(bodyElement);

				this.result = parser.load(cursor);
			}

			Calendar end = Calendar.getInstance();
			Logger.logProfiling("Deserializing " + parser.getClass().getSimpleName() + " " + ((end.getTimeInMillis() - start.getTimeInMillis()) + "ms"));

			// Clearing the request stops a later release from cancelling a finished load.
			activeRequest = null;
			resultCollection = result;

		}
		else
		{
			activeRequest = null;
		}
		return resultCollection;
	}

	/**
	 * Gets the context that fetches the data.
	 * 
	 * @return The context.
	 */
	public final Context getContext() {
		return this.context;
	}

	/**
	 * Safely removes resource.
	 */
	public final void release() {
		// Clearing the context first stops callbacks from being posted to the UI thread after
		// release.
		this.context = null;
		if (activeRequest != null)
			activeRequest.cancel();
	}

	@Override
	public String toString() {
		return "Source, url: " + getEffectiveUrl() + ", format: " + format;
	}
}
