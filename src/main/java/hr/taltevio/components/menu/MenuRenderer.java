/*
 * Picks a menu layout from the menu's render type, fills it, and adds it to the activity's view
 * with the id menu. The public constructor loads the menu through MenuHandler, filtered for the
 * context; the private one stores it.
 */
package hr.taltevio.components.menu;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.taltevio.cti.R;

import hr.taltevio.data.core.ActivityNavigator;

public final class MenuRenderer {
    
    public Activity         activity;
    
    private ActivityNavigator store;
    
    private Menu            menu;
    
    private MenuLayout      layout;
    
    private MenuRenderer(Context context, Menu menu,
        ActivityNavigator store) {
        // The context must be an Activity, or the cast throws ClassCastException.
        this.activity = (Activity) context;
        this.store = store;
        this.menu = menu;
    }
    
    public MenuRenderer(Context context, String menuName, ActivityNavigator store) {
        this(context, new MenuHandler(context, menuName).buildFilteredMenu(context), store);
    }
    
    public final void render() {
        String renderType = menu.getRenderType();
        // This local named menu is the container view and hides the Menu field, which is reached
        // as this.menu below.
        LinearLayout menu = (LinearLayout) activity.findViewById(R.id.menu);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        MenuLayout layout;
        // A null render type throws NullPointerException here.
        if (renderType.equals("grid")) {
            this.layout = layout = new GridMenuLayout(this.activity);
            this.layout.populate(this.menu);
            this.layout.setDataSource(this.store);
        } else if (renderType.equals("list")) {
            this.layout = layout = new ListMenuLayout(this.activity);
            this.layout.populate(this.menu);
            this.layout.setDataSource(this.store);
        } else if (renderType.equals("tabs")) {
            this.layout = layout = new TabMenuLayout(this.activity);
            // Tabs get the data source before populate, so TabContentProvider instances created
            // there find it already set on the layout.
            this.layout.setDataSource(this.store);
            this.layout.populate(this.menu);
        } else {
            // No layout is added when the render type is unknown.
            throw new RuntimeException("Unknown renderer type " + renderType);
        }
        menu.addView(layout, params);
    }
}
