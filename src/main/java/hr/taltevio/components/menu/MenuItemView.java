/*
 * Shows one menu cell as an inflated icon button above a label, either empty or bound to a
 * MenuItem. The item's name picks the label string and the view tag, its image name picks the
 * drawable, and its action becomes the tag of both the icon and the label, so a click listener can
 * read the action from whichever child was clicked.
 */
package hr.taltevio.components.menu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import hr.taltevio.data.LayoutIds;
import hr.taltevio.data.ViewIds;
import hr.taltevio.io.AndroidUtils;

public final class MenuItemView extends LinearLayout {
    
    protected ImageButton icon;
    
    protected TextView label;
    
    public MenuItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Empty padding cells keep this tag; the item constructor replaces it with the item's
        // name.
        setTag("no_action");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        View cell = inflater.inflate(LayoutIds.menuItem, null);
        addView(cell, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        icon = (ImageButton) cell.findViewById(ViewIds.menuItemIcon);
        label = (TextView) cell.findViewById(ViewIds.menuItemLabel);
    }
    
    public MenuItemView(Context context, MenuItem item) {
        this(context);
        String actionName = AndroidUtils.getStringResource(getContext(),
            item.getName());
        // The string resource is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        label.setText(Html.fromHtml(actionName));
        int imageId = AndroidUtils.getDrawableId(getContext(),
            item.getImageName());
        this.icon.setImageResource(imageId);
        this.setTag(item.getName());
        this.icon.setTag(item.getAction());
        this.label.setTag(item.getAction());
    }
    
    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
        icon.setOnClickListener(listener);
        label.setOnClickListener(listener);
    }
}
