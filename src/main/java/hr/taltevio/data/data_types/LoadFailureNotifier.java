/*
 * Posted to the UI thread when an image download throws IOException; its run calls onStart on the
 * loader's listener.
 */
package hr.taltevio.data.data_types;

final class LoadFailureNotifier implements Runnable {

	final RemoteImageLoader loader;
	
	LoadFailureNotifier(RemoteImageLoader loader) {
		
		this.loader = loader;
	}
	
	public final void run() {
		
		this.loader.listener.onStart();
	}
}
