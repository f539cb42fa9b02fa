/*
 * Runnable posted 200 ms after a recenter tap on the nearby map; its run body is empty.
 */
package com.taltevio.hak;

final class NearbyCenterDelayRunnable implements Runnable {
	
	final NearbyCenterClickListener parent;
	
	NearbyCenterDelayRunnable(NearbyCenterClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		/* Not needed */
 	}

}
