/*
 * Runs on the UI thread via DataSource.loadAsync: it reports onStart to the listener, then starts
 * a new thread running FetchRunnable.
 */
package hr.taltevio.data.core;

import hr.taltevio.data.callback.LoadListener;

final class LoadRunnable implements Runnable {
	final DataSource dataSource;
	final LoadListener listener;

	LoadRunnable(DataSource source, LoadListener callback) {
		this.dataSource = source;
		this.listener = callback;
	}

	@Override
	public final void run() {
		if (this.listener != null)
			this.listener.onStart();

		FetchRunnable fetchRunnable = new FetchRunnable(this);

		Thread t = new Thread(fetchRunnable);
		t.start();
	}
}
