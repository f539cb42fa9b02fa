package hr.taltevio.data.request;

import android.content.Context;

import hr.taltevio.io.AssetFileReader;
import hr.taltevio.io.Logger;

import java.io.IOException;

/**
 * Loads data from the assets directory.
 *  
 */
public final class AssetRequest extends Request
{
    /**
     * Creates a new instance of AssetRequest.
     * @param url        Resource address.
     * @param context    Context needed for file stream creation.
     */
	public AssetRequest(String url, Context context)
	{
		super(context);
		
		// Strips an 8-character scheme prefix; a URL shorter than 8 characters throws.
		this.url = url.substring(8, url.length());
	}
    
	/**
	 * Loads the data from the local resource.
	 */
	@Override
	public final Response load() 
	{
		Logger.logNetwork("AssetProxy loading from " + this.url);        
		
		Response response = null;
		
		try
		{
			String body = AssetFileReader.readAsset(url, context);
			
			Logger.logNetworkData("AssetProxy loaded response:\n" + body);
			
			response = new Response(body, 200);
		}
		catch (IOException e)
		{
			// A missing or unreadable asset is mapped to status 404 with a message body.
			response = new Response("Missing asset " + url, 404);
		}

		return response;
	}

	@Override
	public final void cancel() 
	{

	}
}
