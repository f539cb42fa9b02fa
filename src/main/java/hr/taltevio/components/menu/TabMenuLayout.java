/*
 * Shows a menu as tabs: the constructor inflates the tab menu layout, and populate adds one tab
 * per item of the menu's first section. Each tab is tagged with the item's name, shows an inflated
 * indicator whose label is the string resource named by that item, and gets its own
 * TabContentProvider tied to this layout.
 */
package hr.taltevio.components.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import hr.taltevio.data.LayoutIds;
import hr.taltevio.data.ViewIds;
import hr.taltevio.io.AndroidUtils;

import java.util.ArrayList;

public class TabMenuLayout extends MenuLayout {
    
    public TabMenuLayout(Context context) {
        this(context, null);
    }
    
    public TabMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutId(LayoutIds.tabMenu);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout must contain a TabHost with the id android.R.id.tabhost for populate
        // to find it.
        View view = inflater.inflate(getLayoutId(), null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
    
    @Override
    public final void populate(Menu menu) {
        this.menu = menu;
        
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab when the TabHost is not hosted by a TabActivity.
        tabHost.setup();
        
        TabHost.TabSpec spec;
        TabContentProvider contentProvider;
        String label;
        
        // one tab per item of the first section
        MenuSection section = (MenuSection) menu.getSections().first();
        // Sections after the first are not turned into tabs; an empty first section adds no tabs.
        int i = 0;
        
        while (i < section.getSections().getItems().size()) {
            // The items collection must be an ArrayList, or this cast throws ClassCastException.
            MenuItem item = ((ArrayList<MenuItem>) section.getSections().getItems()).get(i);
            // The item name serves both as the tab tag and as the key for the label string.
            spec = tabHost.newTabSpec(item.getName());
            label = AndroidUtils.getStringResource(getContext(),
                item.getName());
            View view = LayoutInflater.from(getContext()).inflate(LayoutIds.tabIndicator, null);
            TextView caption = (TextView) view.findViewById(ViewIds.tabLabel);
            caption.setText(label);
            contentProvider = new TabContentProvider(this);
            tabHost.addTab(spec.setIndicator(view).setContent(contentProvider));
            i++;
        }
    }
}
