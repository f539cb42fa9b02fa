/*
 * Content factory for TabMenuLayout's tabs; it keeps the owning layout to reach its data source,
 * and returns null for every tab tag.
 */
package hr.taltevio.components.menu;

import android.view.View;
import android.widget.TabHost;

import hr.taltevio.data.core.ActivityNavigator;

final class TabContentProvider implements TabHost.TabContentFactory {
    
    final TabMenuLayout tabLayout;
    
    TabContentProvider(TabMenuLayout tabMenuLayout) {
        this.tabLayout = tabMenuLayout;
    }
    
    @Override
    public final View createTabContent(String tabTag) {
        ActivityNavigator localDataStore = tabLayout.dataSource;
        // tabs provide no content view
        return null;
    }
}
