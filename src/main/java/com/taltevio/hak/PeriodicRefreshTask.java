/*
 * On each timer tick, posts one reused RefreshRunnable to the activity's handler, moving the
 * refresh off the timer thread.
 */
package com.taltevio.hak;

import java.util.TimerTask;

public final class PeriodicRefreshTask extends TimerTask {
	final RoadAssistanceActivity activity;
	private Runnable refreshRunnable;

	public PeriodicRefreshTask(RoadAssistanceActivity activity) {
		refreshRunnable = new RefreshRunnable(this);
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.handler.post(refreshRunnable);
	}
}
