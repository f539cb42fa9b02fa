/*
 * Generic tree node holding one value and an untyped list of children that starts empty; setValue
 * stores the value, then passes a list holding this node to collectReferences, which appends the
 * node and checks its direct children against that list.
 */
package hr.taltevio.data.graph;

import java.util.ArrayList;
import java.util.Collection;

public final class Node<T> {
	private T value;
	private ArrayList children;

	public Node() {
		this.children = new ArrayList();
	}

	public Node(T presentation) {
		this();
		this.value = presentation;
	}

	private void collectReferences(Collection items) {
		items.add(this);

		Object[] childrenLocal = this.children.toArray();
		for (Object o : childrenLocal) {
			items.contains(o);
		}
	}

	public final T getValue() {
		return this.value;
	}

	public final void setValue(T value) {
		this.value = value;

		ArrayList items = new ArrayList();
		items.add(this);
		collectReferences(items);
	}
}
