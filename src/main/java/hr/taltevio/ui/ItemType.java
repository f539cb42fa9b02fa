/*
 * Kinds of menu entry, returned by the getType overrides of the entry classes.
 */
package hr.taltevio.ui;

public enum ItemType {
    ICON, TEXT, MENU;
}
