/*
 * Gathers layout resource ids under plain field names so the shared menu, list, tab, loading and
 * collection code can refer to them.
 */
package hr.taltevio.data;

import com.taltevio.cti.R;

/**
 * Layout constant container.
 * 
 */
public final class LayoutIds {
	public static final int itemLayout = 2131427406;

	/**
	 * Each of these mirrors the same-named entry in R.layout, so renaming a layout file means
	 * changing its field here too.
	 */
	public static final int menuItem = R.layout.menu_item;
	public static final int list_menu = R.layout.list_menu;
	public static final int list_menu_section = R.layout.list_menu_section;
	public static final int list_menu_item = R.layout.list_menu_item;
	public static final int tabMenu = R.layout.tab_menu;
	public static final int tabIndicator = R.layout.tab_indicator;
	public static final int emptyLayout = R.layout.empty_layout;
	public static final int loadingLayout = R.layout.loading_layout;
	public static final int actionBarLayout = R.layout.action_bar_layout;
	public static final int presenterLayout = R.layout.presenter_layout;
	public static final int collectionLayout = R.layout.collection_layout;
	public static final int collectionItemLayout = R.layout.collection_item_layout;
}
