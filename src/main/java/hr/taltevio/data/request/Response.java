package hr.taltevio.data.request;

import org.apache.http.Header;

/**
 * The response received from the server. It has the http code and the response
 * body.
 *
 */
public final class Response
{
    /** The body of the response. */
    public String body;
    
    /** The status code of the response. */
    public int statusCode;
    
    /**
     * Response headers.
     */
    private Header[] headers;
    
    /** 
     * Creates a new instance of Response.
     * @param body 
     * @param statusCode
     */
    public Response(String body, int statusCode)
    {
        // Headers stay null for this constructor.
        this.body = body;
        this.statusCode = statusCode;
        
        headers = null;
    }
    
    /** 
     * Creates a new instance of Response.
     * @param body 
     * @param statusCode
     * @param headers
     */
    public Response(String body, int statusCode, Header[] headers)
    {
        this.body = body;
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
