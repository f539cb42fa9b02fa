/*
 * Menu entry of the MENU kind holding a raw list of child items and a count, both read through
 * final getters.
 */
package hr.taltevio.ui;

import java.util.List;

public final class SubMenuItem extends MenuEntry {
    /**
     * getSubItems returns this same list, not a copy.
     */
    protected List subItems;
    protected int count;

    @Override public final ItemType getType() {
        return ItemType.MENU;
    }

    @Override public final String getLabel() {
        return label;
    }

    public final int getCount() {
        return count;
    }

    public final List getSubItems() {
        return subItems;
    }
}
