/*
 * Empty abstract type that PresenterBinding holds alongside a form.
 */
package hr.taltevio.data.presenters;

public abstract class PresenterContext {

}
