package hr.taltevio.components.menu.activities;

import com.commonsware.cwac.tlv.e;

import hr.taltevio.components.menu.MenuHandler;

final class ItemMoveListener implements e {
    
    final MenuSortActivity activity;
    
    ItemMoveListener(MenuSortActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void a(int from, int to) {
        MenuHandler.RemovableMenuItem item = (MenuHandler.RemovableMenuItem) this.activity.adapter
            .getItem(from);
        this.activity.adapter.remove(item);
        this.activity.adapter.insert(item, to);
    }
}
