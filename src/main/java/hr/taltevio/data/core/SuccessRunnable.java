/*
 * Posted to the UI thread after fetch returns, it passes the result, which may be null, to the
 * listener's onLoaded.
 */
package hr.taltevio.data.core;

final class SuccessRunnable implements Runnable {
	final FetchRunnable fetchRunnable;
	final ModelCollection result;

	SuccessRunnable(FetchRunnable task, ModelCollection result) {
		this.fetchRunnable = task;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.fetchRunnable.loadRunnable.listener != null)
			this.fetchRunnable.loadRunnable.listener.onLoaded(result);
	}
}
