/*
 * Iterator that returns its item on the first next call and then reports no more elements; remove
 * does nothing.
 */
package hr.taltevio.data.core;

import java.util.Iterator;

final class ModelIterator implements Iterator {

	final Model item;
	final Model owner;
	public boolean hasMore;

	ModelIterator(Model owner, Model item) {
		this.owner = owner;
		this.item = item;
		hasMore = true;
	}

	@Override
	public final boolean hasNext() {
		return hasMore;
	}

	@Override
	public final Object next() {
		hasMore = false;
		return item;
	}

	@Override
	public final void remove() {
	}
}
