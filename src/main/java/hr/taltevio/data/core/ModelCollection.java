/*
 * Common iterable base shared by Model, Params and Store.
 */
package hr.taltevio.data.core;

public abstract class ModelCollection implements Iterable {
}
