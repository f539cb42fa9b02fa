/*
 * Runnable posted 200 ms after a recenter tap on the category map; its run body is empty.
 */
package com.taltevio.hak;

final class NearbyCategoryCenterDelayRunnable implements Runnable {
	
	final NearbyCategoryCenterClickListener parent;
	
	NearbyCategoryCenterDelayRunnable(NearbyCategoryCenterClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		/* Not needed */
 	}

}
