/*
 * Base activity for reordering and selecting the items of a menu in a drag-and-drop list.
 * Subclasses supply configure, the menu name and the source name; onCreate calls configure first,
 * then builds the MenuHandler and adapter and wires the list. saveMenu passes the items in
 * displayed order to the handler, and resetMenu asks the handler to restore them and refreshes the
 * list.
 */
package hr.taltevio.components.menu.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.commonsware.cwac.tlv.TouchListView;

import hr.taltevio.components.menu.MenuHandler;
import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.Store;

public abstract class MenuSortActivity extends Activity {
    
    MenuItemAdapter adapter;
    
    private MenuHandler  handler;
    
    private TouchListView listView;
    
    /**
     * Created with the activity itself, so drops reach this activity's adapter.
     */
    protected final TouchListView.DropListener dragListener = new ItemMoveListener(this);
    
    protected abstract void configure();
    
    protected abstract String getMenuName();
    
    protected abstract String getSourceName();
    
    public final void saveMenu() {
        Store localDataStore = new Store();
        // The order of the adapter, after any drags, becomes the saved order.
        for (int i = 0; i < adapter.getCount(); i++) {
            Model item = (Model) adapter.getItem(i);
            localDataStore.add(item);
        }
        handler.saveItems(this, localDataStore);
    }
    
    public final void resetMenu() {
        this.handler.resetItems(this);
        this.adapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // configure runs before findViewById, so it must set a content view holding a
        // TouchListView with the id android.R.id.list.
        configure();
        this.handler = new MenuHandler(this, this.getMenuName(), this.getSourceName());
        this.adapter = new MenuItemAdapter(this, this.handler);
        this.listView = (TouchListView) findViewById(android.R.id.list);
        this.listView.setAdapter(this.adapter);
        // No choice mode: list selection is off; checkboxes keep the selection state instead.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        this.listView.setDropListener(this.dragListener);
    }
}
