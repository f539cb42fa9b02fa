package hr.taltevio.data.request;

import android.content.Context;

import hr.taltevio.io.HttpMethod;
import hr.taltevio.io.Logger;
import hr.taltevio.io.StreamUtils;
import hr.taltevio.io.callback.Callback;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Loads data from remote web resources (URL address on http protocol) using HTTP GET, POST and PUT requests.
 *  
 */
public class HttpRequest extends Request
{
    /** The http connection instance. */
    private hr.taltevio.io.HttpRequest connection;
    
    /** POST body. */
    private String body;
    
    /** HTTP method, GET by default. */
    public HttpMethod method;
        
    /** Headers added to the http request. */
    protected HashMap headers;
    
    /**
     * Creates a new instance of HttpRequest.
     * @param url Resource address.
     * @param context Android context.
     */
    public HttpRequest(String url, Context context)
    {
        super(context);
        
        this.url = url;
        this.method = HttpMethod.GET;
        this.body = null;
        headers = new HashMap();
        
        this.reloadEnabled = false;

        this.timeoutSet = false;
        this.timeout = 0;
    }
    
    /**
     * Loads data from the server.
     */
    @Override
    public Response load()
    {
        Response response = null;
        
        try
        {
            // run the cache callback
            
            if(cacheEnabled)
            {
                // A callback set on this request takes precedence over the global
                // Callback.instance.
                if(cache != null)
                    cache.execute();
                else if(Callback.instance != null)
                    Callback.instance.execute();
            }
            
            String body;
            
            connection = null;
            
            if(method == HttpMethod.GET)
            {
            	// Only GET passes the timeout and reload flag; POST and PUT ignore both.
            	if (timeoutSet)
            		connection = new hr.taltevio.io.HttpRequest(url, method, headers, context, reloadEnabled, timeout);
            	else
	                connection = new hr.taltevio.io.HttpRequest(url, method, null, headers, context, reloadEnabled);
                // Other methods leave connection null, so getStream below throws a
                // NullPointerException that the IOException handler does not catch.
                connection.fetch();
            }
            else if(method == HttpMethod.POST || method == HttpMethod.PUT)
            {
                // reload option not used
                connection = new hr.taltevio.io.HttpRequest(url, method, this.body, headers, context, false);
                connection.fetch();
            }
            
            // read stream
            
            InputStream in = new BufferedInputStream(connection.getStream());
            body = StreamUtils.readStream(in);
            Logger.logNetworkData("Response " + connection + " - " + body);
            
            // Builds the response from the connection's status code and headers.
            response = new Response(body, connection.getStatusCode(), connection.getHeaders());
            
            // Cleared after use so that cancel does not act on a finished connection.
            connection = null;
        }
        catch (IOException e)
        {
            Logger.logNetwork("loadRemote() IOException " + e);
            
            connection = null;
            
            // An I/O failure becomes status -1 with an empty body, which the status validator
            // rejects.
            response = new Response("", -1, null);
        }
        
        return response;
    }

    /**
     * Sets the body of the HTTP POST request.
     * @param body String to add to the POST request body.
     */
    public final void setBody(String body)
    {
        this.body = body;
    }

    /**
     * Adds the specific HTTP header.
     * @param key Name of the HTTP header.
     * @param value Value for the HTTP header.
     */
    public final void addHeader(String key, String value)
    {
        // A repeated key replaces the earlier value.
        headers.put(key, value);    
    }

    /**
     * Cancels the HTTP connection.
     */
    @Override
    public final void cancel()
    {
        if (connection != null) connection.cancel();
    }
    
	public final String getUrl() 
	{
		return url;
	}
}
