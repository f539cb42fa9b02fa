/*
 * Comparator for TaskDispatcher's pending queue: priorities 5 and 2 compare as -1, so the
 * priority-5 task is taken first; equal priorities give 0.
 */
package hr.taltevio.data.sort;

import hr.taltevio.data.core.PrioritizedTask;

import java.util.Comparator;

public final class ItemComparator implements Comparator<Object>  {
	/**
	 * Orders tasks by descending priority.
	 */
	@Override
	public final int compare(Object o1, Object o2) {
		PrioritizedTask x = (PrioritizedTask) o1;
		PrioritizedTask y = (PrioritizedTask) o2;
		return x.getPriority() > y.getPriority() ? -1 : x
				.getPriority() < y.getPriority() ? 1 : 0;
	}
}
