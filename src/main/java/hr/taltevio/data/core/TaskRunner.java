/*
 * Thread that runs one task and then notifies its completion listener in a finally block, so the
 * notice is sent even if the task throws; with a null task it does nothing.
 */
package hr.taltevio.data.core;

import hr.taltevio.data.callback.CompleteListener;

public final class TaskRunner extends Thread {
	private CompleteListener completionListener;
	private Runnable task;

	public TaskRunner(Runnable task, CompleteListener completionListener) {
		super();
		this.task = task;
		this.completionListener = completionListener;
	}

	@Override
	public final void run() {
		if(task != null) {
			try {
				task.run();
			} finally {
				// The listener is called whether the task returns normally or throws.
				if(completionListener != null) {
					this.completionListener.onComplete();
				}
			}

			super.run();
		}
	}
	
	
}
