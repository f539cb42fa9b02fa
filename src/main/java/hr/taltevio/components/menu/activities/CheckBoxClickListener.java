/*
 * Keeps a removable menu item's selected flag in step with its row checkbox. The checkbox flips
 * its own checked state on click; toggleSelected updates the item, and MenuItemAdapter.getView
 * reads that flag back when the row is redrawn.
 */
package hr.taltevio.components.menu.activities;

import android.view.View;

import hr.taltevio.components.menu.MenuHandler;

final class CheckBoxClickListener implements View.OnClickListener {
    
    final MenuHandler.RemovableMenuItem item;
    
    final MenuItemAdapter               adapter;
    
    CheckBoxClickListener(MenuItemAdapter adapter,
        MenuHandler.RemovableMenuItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v) {
        item.toggleSelected();
    }
    
}
