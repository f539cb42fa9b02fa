/*
 * Click handler for menu views that passes the clicked view's tag, as a string, to the layout's
 * data source as the provider to select.
 */
package hr.taltevio.components.menu;

import android.view.View;

final class MenuLayoutClickListener implements View.OnClickListener {
    
    final MenuLayout layout;
    
    MenuLayoutClickListener(MenuLayout menuLayout) {
        this.layout = menuLayout;
    }
    
    @Override
    public final void onClick(View view) {
        // Views with no tag, such as those never bound to an item, are ignored.
        if ((view != null) && (view.getTag() != null)) {
            layout.dataSource.selectProvider(view.getTag().toString());
        }
    }
}
