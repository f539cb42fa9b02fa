/*
 * Runnable holding a NearbyCategoryActivity whose run method performs no work when posted.
 */
package com.taltevio.hak;

final class NearbyCategoryEmptyRunnable implements Runnable {

	final NearbyCategoryActivity activity;

	NearbyCategoryEmptyRunnable(NearbyCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
	}
}
