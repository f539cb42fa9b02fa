/*
 * Adapter for the sort screen, showing each removable menu item as a row with icon, label and
 * checkbox.
 */
package hr.taltevio.components.menu.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevio.cti.R;

import hr.taltevio.components.menu.MenuHandler;
import hr.taltevio.data.ViewIds;
import hr.taltevio.io.AndroidUtils;

final class MenuItemAdapter extends ArrayAdapter {
    
    private int layoutId = R.layout.label_row_menu;
    
    public MenuItemAdapter(Context context, MenuHandler handler) {
        // ArrayAdapter keeps the list it is given, so remove and insert from ItemMoveListener
        // reorder the handler's item list itself.
        super(context, R.layout.label_row_menu, handler.getItems().getItems());
    }
    
    @Override
    public final View getView(int position, View convertView,
        ViewGroup parent) {
        View newView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with the parent but without attaching gives the row the list's layout
            // params; ListView attaches it itself.
            newView = inflater.inflate(this.layoutId, parent, false);
        }
        MenuHandler.RemovableMenuItem item = (MenuHandler.RemovableMenuItem) getItem(position);
        TextView label = (TextView) newView.findViewById(ViewIds.rowLabel);
        ImageView icon = (ImageView) newView.findViewById(ViewIds.rowIcon);
        CheckBox checkbox = (CheckBox) newView.findViewById(ViewIds.rowCheckbox);
        int imageId = AndroidUtils.getDrawableId(getContext(),
            item.getImageName());
        icon.setImageResource(imageId);
        String actionName = AndroidUtils.getStringResource(getContext(),
            item.getName());
        label.setText(actionName);
        // Recycled rows may have shown another item, so the checked state and the listener below
        // are set again on each call.
        checkbox.setChecked(item.isSelected());
        // A new listener per bind ties the checkbox to the item now at this position, not the one
        // the recycled view last showed.
        CheckBoxClickListener listener = new CheckBoxClickListener(this, item);
        checkbox.setOnClickListener(listener);
        return newView;
    }
}
