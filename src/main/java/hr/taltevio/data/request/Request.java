package hr.taltevio.data.request;

import android.content.Context;

import hr.taltevio.data.core.Params;
import hr.taltevio.io.callback.Callback;

/**
 * An abstract network tool wrapper. 
 * 
 * 
 */
public abstract class Request
{
    /** 
     * If set to true, the cache callback is run before loading.
     */
    public boolean cacheEnabled;
    
    /** Callback run before loading if cacheEnabled is set. */
    Callback cache;
    
    /**
     * Reload flag passed to the connection.
     */
    protected boolean reloadEnabled = false;
    
    /** The url to be loaded. */
    protected String url;

    /** Query or POST parameters to be sent to the service. */
    public Params params;
        
    /** Indicates if the timeout property was set. */
    protected boolean timeoutSet;
    
    /** The timeout to be waited before the server fails on timeout. */
    protected long timeout;
    
    /** Android context, used for internal storage. */
    protected Context context;
        
    /**
     * Creates the data request proxy object.
     * @param context
     */
    public Request(Context context)
    {
        this.context = context;
    }

    /**
     * Load the data, either directly or through a Store.
     */
    public abstract Response load();
    
    /**
     * Sets the timeout in miliseconds.
     */
    public final void setTimeout(long millis)
    {
        // Set together with the timeout so that a timeout of 0 can be told apart from no timeout.
        timeoutSet = true;
        this.timeout = millis;  
    }
    
    /**
     * Sets the callback to be run before loading if cacheEnabled is set.
     * @param callback
     */
    public final void setCache(Callback callback)
    {
        // A null callback makes HttpRequest fall back to Callback.instance when the cache is
        // enabled.
        this.cache = callback;
    }
    
    /**
     * Sets the reload flag passed to the connection.
     * @param enable    The reload flag.
     */
    public final void setReloadEnabled(boolean enable)
    {
        this.reloadEnabled = enable;
    }
    
    /**
     * Cancels the HTTP connection.
     */
    public abstract void cancel();
}
