/*
 * Menu entry of the TEXT kind that adds just an action, read through getAction.
 */
package hr.taltevio.ui;

public final class TextItem extends MenuEntry {
    protected Runnable action;

    @Override public final ItemType getType() {
        return ItemType.TEXT;
    }

    public final Runnable getAction() {
        return action;
    }
}
