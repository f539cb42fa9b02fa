/*
 * Background task that fills a RemoteImage's bitmap when needed and reports back on the UI thread
 * through a success or a failure notifier.
 */
package hr.taltevio.data.data_types;

import android.app.Activity;
import android.content.Context;

import hr.taltevio.data.callback.ImageListener;

import java.io.IOException;

final class RemoteImageLoader implements Runnable
{
	final RemoteImage image;
	final Context context;
	final ImageListener listener;
	
	RemoteImageLoader(RemoteImage image, Context context, ImageListener listener) {
		
		this.image = image;
		this.context = context;
		this.listener = listener;
	}
	
	public final void run() {
		
		try {
			// A bitmap that is already set skips the download. The context must be an Activity, or
			// the casts below throw ClassCastException.
			if (this.image.bitmap == null) {
				
				this.image.download( this.context );
			}
			
			((Activity) this.context).runOnUiThread(new LoadSuccessNotifier( this ));
		}
		catch (IOException exception) {
			
			((Activity) this.context).runOnUiThread(new LoadFailureNotifier( this ));
		}
	}
}
