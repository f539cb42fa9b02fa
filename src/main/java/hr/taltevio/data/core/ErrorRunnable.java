/*
 * Runnable that FetchRunnable posts to the UI thread when fetch throws a ValidationException; it
 * calls the load listener's onError if a listener was given.
 */
package hr.taltevio.data.core;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.validation.ValidationException;

final class ErrorRunnable implements Runnable {
	final FetchRunnable fetchRunnable;
	final ValidationException exception;

	ErrorRunnable(FetchRunnable task, ValidationException exception) {
		this.fetchRunnable = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		if (this.fetchRunnable.loadRunnable.listener != null) {
			LoadListener listener = this.fetchRunnable.loadRunnable.listener;
			this.exception.getErrors();
			listener.onError();
		}
	}
}
