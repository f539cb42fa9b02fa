package hr.taltevio.data.core;

/**
 * Internal class for storing tasks in the dispatcher queue.
 */
public final class PrioritizedTask {
	private Runnable task;
	private int priority;

	public final Runnable getTask() {
		return task;
	}

	public final int getPriority() {
		return priority;
	}

}
