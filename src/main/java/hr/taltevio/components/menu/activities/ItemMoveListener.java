/*
 * Moves a list item when a drag ends in the touch list.
 */
package hr.taltevio.components.menu.activities;

import com.commonsware.cwac.tlv.TouchListView;

import hr.taltevio.components.menu.MenuHandler;

final class ItemMoveListener implements TouchListView.DropListener {
    
    final MenuSortActivity activity;
    
    ItemMoveListener(MenuSortActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void drop(int from, int to) {
        MenuHandler.RemovableMenuItem item = (MenuHandler.RemovableMenuItem) this.activity.adapter
            .getItem(from);
        this.activity.adapter.remove(item);
        // to indexes the list after removal: with A,B,C,D, drop(0, 2) removes A to give B,C,D,
        // then inserts it at 2, giving B,C,A,D.
        this.activity.adapter.insert(item, to);
    }
}
