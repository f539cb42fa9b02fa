/*
 * Predicate that Store.find and Store.filter use to select models.
 */
package hr.taltevio.data.core;

public interface Filter {
	public boolean matches(Object item);
}
