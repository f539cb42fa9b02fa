/*
 * An image named by a URL, whose bitmap is fetched with HTTP GET. download fetches it on the
 * calling thread. loadAsync starts a new thread running RemoteImageLoader, which posts the result
 * to the listener on the UI thread. The bitmap field is package-visible so the loader can check it
 * and read it.
 */
package hr.taltevio.data.data_types;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import hr.taltevio.data.callback.ImageListener;
import hr.taltevio.data.core.DataType;
import hr.taltevio.io.HttpMethod;
import hr.taltevio.io.HttpRequest;

import java.io.IOException;

public class RemoteImage extends DataType
{
	public static final Parcelable.Creator CREATOR = new RemoteImageCreator();
	
	private String url;
	
	Bitmap bitmap;
	
	private ImageListener listener;
	
	/**
	 * Reads url, bitmap and listener in the same order that writeToParcel writes them.
	 */
	public RemoteImage(Parcel in) {
		
		this.url = in.readString();
		this.bitmap = (Bitmap) in.readValue( Bitmap.class.getClassLoader() );
		this.listener = (ImageListener) in.readValue( ImageListener.class.getClassLoader() );
	}
	
	public RemoteImage(String url) {
		
		this.url = url;
	}
	
	/**
	 * Blocks the calling thread during the fetch; if it throws IOException, the earlier bitmap
	 * stays in place.
	 */
	public final void download(Context context) throws IOException {
		
		HttpRequest request = new HttpRequest(this.url,
											  HttpMethod.GET,
											  null,
											  null,
											  context);
		request.fetch();
		this.bitmap = request.getBitmap();
	}

	public final void loadAsync(Context context, ImageListener listener) {
		
		this.listener = listener;
		(new Thread(new RemoteImageLoader(this, context, listener))).start();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString( this.url );
		out.writeValue( this.bitmap );
		out.writeValue( this.listener );
	}
}
