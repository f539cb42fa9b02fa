/*
 * Gathers view ids from the generated R class under plain field names, so shared rows, tabs, menu
 * items and empty views can find their children.
 */
package hr.taltevio.data;

import com.taltevio.cti.R;

/**
 * View id constant container.
 */
public final class ViewIds {
	/**
	 * Each field mirrors an entry in R.id, so renaming an id in the layout XML means changing it
	 * here too.
	 */
	public static final int content = R.id.content;
	public static final int container = R.id.container;
	public static final int row = R.id.row;
	public static final int title = R.id.title;
	public static final int subtitle = R.id.subtitle;
	public static final int caption = R.id.caption;
	public static final int icon = R.id.icon;
	public static final int emptyIcon = R.id.emptyIcon;
	public static final int emptyText = R.id.emptyText;
	public static final int tabLabel = R.id.tabLabel;
	public static final int menuItemIcon = R.id.menuItemIcon;
	public static final int menuItemLabel = R.id.menuItemLabel;
	public static final int rowLabel = R.id.rowLabel;
	public static final int rowIcon = R.id.rowIcon;
	public static final int rowCheckbox = R.id.rowCheckbox;
}
