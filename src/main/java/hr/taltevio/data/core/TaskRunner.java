package hr.taltevio.data.core;

import hr.taltevio.data.callback.CompleteListener;

/**
 * Thread that runs one task and then notifies its listener.
 */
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
			task.run();

			// The listener is only called when the task returns normally; an exception skips it.
			if(completionListener != null) {
				this.completionListener.onComplete();
			}

			super.run();
		}
	}
	
	
}
