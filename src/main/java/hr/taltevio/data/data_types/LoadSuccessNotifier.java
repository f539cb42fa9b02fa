/*
 * Posted to the UI thread once the bitmap is ready; passes the image's bitmap to the loader's
 * listener.
 */
package hr.taltevio.data.data_types;

final class LoadSuccessNotifier implements Runnable {

	final RemoteImageLoader loader;
	
	LoadSuccessNotifier(RemoteImageLoader loader) {
		
		this.loader = loader;
	}
	
	public final void run() {
		
		this.loader.listener.onImageLoaded( this.loader.image.bitmap );
	}
}
