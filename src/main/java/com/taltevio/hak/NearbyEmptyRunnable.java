/*
 * Runnable holding the nearby activity, with an empty run body.
 */
package com.taltevio.hak;

final class NearbyEmptyRunnable implements Runnable {
	
	final NearbyActivity activity;
	
	NearbyEmptyRunnable(NearbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		/* Not needed */
	}

}
