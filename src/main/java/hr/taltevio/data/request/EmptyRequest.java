package hr.taltevio.data.request;

import android.content.Context;

/**
 * "Load" data from an empty source; always returns an empty response.
 * 
 */
public final class EmptyRequest extends Request
{
    /**
     * Creates a new instance.
     * @param url        Resource address.
     * @param context    Context needed for file stream creation.
     */
    public EmptyRequest(String url, Context context)
    {
        super(context);

        this.url = url;
    }
    
    @Override
    public final Response load() 
    {
        // Status -1 marks the response as never received; the status validator rejects it.
        return new Response("", -1);
    }

    @Override
    public final void cancel() 
    {

    }
}
