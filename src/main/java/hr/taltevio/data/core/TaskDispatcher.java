/*
 * Worker thread that takes PrioritizedTasks from a pending queue, ordered highest priority first
 * by ItemComparator, puts each into a bounded ready queue and runs it on its own TaskRunner. The
 * ready queue holds at most ten tasks, so put blocks the loop until a TaskCompletion frees a slot,
 * which limits concurrent tasks to ten. start sets running before the thread begins, because run
 * exits at once otherwise.
 */
package hr.taltevio.data.core;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

import hr.taltevio.data.sort.ItemComparator;

/**
 * Task dispatcher.
 * 
 * 
 */
public final class TaskDispatcher extends Thread {

	public final Object lock = new Object();
	boolean running;

	ArrayBlockingQueue readyQueue;
	private PriorityBlockingQueue pendingQueue;
	private Thread workerThread;
	private ErrorHandler errorHandler;
	private int timeout;
	private int retries;

	private TaskDispatcher() {
		this.readyQueue = new ArrayBlockingQueue(10);
		this.pendingQueue = new PriorityBlockingQueue(10, new ItemComparator());
		this.errorHandler = null;

		this.timeout = 30000;
		this.retries = 3;
	}

	public TaskDispatcher(ErrorHandler errorHandler) {
		this();
		this.errorHandler = errorHandler;
	}

	@Override
	public final void run() {

		this.workerThread = Thread.currentThread();
		this.workerThread.setPriority(Thread.MIN_PRIORITY);

		while (running)
		{
			try {

				if(this.pendingQueue.size() == 0 && this.readyQueue.size() == 0 && this.errorHandler != null)
				{
					ErrorHandler handler = this.errorHandler;
				}

				// take blocks until a task is pending; an interruption skips to the next check of
				// running.
				PrioritizedTask task = (PrioritizedTask) this.pendingQueue.take();

				boolean handled = false;

				// keep trying until the task is queued or the dispatcher stops
				do {
					if (!running)
						return;

					try {
						this.readyQueue.put(task);
						handled = true;
					} catch (InterruptedException e) {
					}
				} while (!handled);

				TaskRunner runner = new TaskRunner(task.getTask(), new TaskCompletion(this, task));
				runner.start();

			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public final synchronized void start() {
		this.running = true;
		super.start();
	}

}
