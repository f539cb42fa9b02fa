/*
 * Starts a new ResetCallButtonTask for the timer task's activity each time it runs.
 */
package com.taltevio.hak;

final class RefreshRunnable implements Runnable {
	final PeriodicRefreshTask timerTask;

	RefreshRunnable(PeriodicRefreshTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public final void run() {
		new ResetCallButtonTask(timerTask.activity, (byte) 0)
				.execute(new Integer[0]);
	}
}
