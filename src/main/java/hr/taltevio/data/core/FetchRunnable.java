/*
 * Worker body that LoadRunnable starts on a new thread: it runs DataSource.fetch and posts a
 * SuccessRunnable or, on ValidationException, an ErrorRunnable to the UI thread.
 */
package hr.taltevio.data.core;

import android.app.Activity;

import hr.taltevio.data.validation.ValidationException;

final class FetchRunnable implements Runnable {
	final LoadRunnable loadRunnable;

	FetchRunnable(LoadRunnable task) {
		this.loadRunnable = task;
	}

	@Override
	public final void run() {
		try {
			ModelCollection result = loadRunnable.dataSource.fetch();

			// Nothing is posted once release has cleared the context.
			if (this.loadRunnable.dataSource.getContext() != null)
				((Activity) this.loadRunnable.dataSource.getContext()).runOnUiThread(new SuccessRunnable(this, result));
		} catch (ValidationException e) {

			if (this.loadRunnable.dataSource.getContext() != null)
				((Activity) this.loadRunnable.dataSource.getContext()).runOnUiThread(new ErrorRunnable(this, e));
		}
	}
}
