/*
 * Declares an empty interface, used as the resize listener type in AutoResizeTextView.
 */
package hr.taltevio.components;

public interface ClickableItemView {
}
