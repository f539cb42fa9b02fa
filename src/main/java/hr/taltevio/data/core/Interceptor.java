/*
 * Empty abstract type that DataSource accepts through setDecorator.
 */
package hr.taltevio.data.core;

public abstract class Interceptor {
}
