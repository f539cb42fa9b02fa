/*
 * Completion listener given to each TaskRunner; it removes the finished task from the dispatcher's
 * ready queue only while the dispatcher is running.
 */
package hr.taltevio.data.core;

import hr.taltevio.data.callback.CompleteListener;

final class TaskCompletion implements CompleteListener {

	final TaskDispatcher dispatcher;
	final PrioritizedTask task;

	TaskCompletion(TaskDispatcher dispatcher, PrioritizedTask task) {
		this.dispatcher = dispatcher;
		this.task = task;
	}

	@Override
	public final void onComplete() {

		if(dispatcher.running) {
			dispatcher.readyQueue.remove(task);
		}

	}
	
}
