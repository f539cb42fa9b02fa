/*
 * Menu entry of the ICON kind that adds a stored action and a badge number, both read through
 * final getters.
 */
package hr.taltevio.ui;

public final class IconItem extends MenuEntry {
    protected int badgeCount;
    protected Runnable action;

    @Override public final ItemType getType() {
        return ItemType.ICON;
    }

    public final Runnable getAction() {
        return action;
    }

    public final int getBadgeCount() {
        return badgeCount;
    }
}
