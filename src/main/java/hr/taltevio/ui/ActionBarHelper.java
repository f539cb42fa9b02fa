/*
 * Holds the action-bar state shared with the activity base classes. The constructor sets the
 * wrapper's content view to the action bar layout, and every content view is then placed inside
 * the LinearLayout found by contentContainerId. populateMenu turns the menuItems list of icon,
 * text and sub-menu entries into Sherlock menu items. handleMenuItem matches a tapped item back to
 * its entry by title and runs that entry's action. The home button runs backAction when it is set,
 * and otherwise homeAction, which finishes the activity.
 */
package hr.taltevio.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import hr.taltevio.data.LayoutIds;
import hr.taltevio.data.ViewIds;

import java.util.ArrayList;
import java.util.List;

public final class ActionBarHelper {
	protected Activity activity;
	protected String currentSection;
	protected int contentContainerId = ViewIds.content;
	protected ActionBarSherlock actionBar;
	/**
	 * Raw list whose elements are cast to MenuEntry when read; each must be an IconItem, TextItem
	 * or SubMenuItem that matches its getType.
	 */
	protected List menuItems;
	protected Runnable backAction;
	public static final int layoutId = LayoutIds.itemLayout;
	public final Runnable homeAction = new ActivityFinisher(this);

	public ActionBarHelper(final Activity activity, ActionBarSherlock actionBar) {
		this.activity = activity;
		this.actionBar = actionBar;
		this.currentSection = "home";

		actionBar.setContentView(LayoutIds.actionBarLayout);

		this.menuItems = new ArrayList();
	}

	public final void addContentLayout(int aResId) {
		// The container is looked up on every call, so it must already be in the activity's view
		// tree; a missing id makes addView throw a NullPointerException.
		LinearLayout contentContainer = (LinearLayout) this.activity
				.findViewById(this.contentContainerId);

		View aView = this.activity.getLayoutInflater().inflate(aResId, null);
		// Inflated content fills the container in both directions, whereas addViewWithParams keeps
		// the caller's params.
		ViewGroup.LayoutParams aParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		contentContainer.addView(aView, aParams);
	}

	public final void addView(View view) {
		LinearLayout contentContainer = (LinearLayout) this.activity
				.findViewById(this.contentContainerId);
		ViewGroup.LayoutParams aParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		contentContainer.addView(view, aParams);
	}

	public final void addViewWithParams(View layout,
			ViewGroup.LayoutParams params) {
		LinearLayout contentContainer = (LinearLayout) this.activity
				.findViewById(this.contentContainerId);
		contentContainer.addView(layout, params);
	}

	public final void populateMenu(Menu aMenu) {
		for (MenuEntry aItem : (List<MenuEntry>) this.menuItems) {
			switch (aItem.getType()) {
				case ICON:
					IconItem aIconItem = (IconItem) aItem;
					MenuItem aAddedItem = aMenu.add(aIconItem.getLabel());
					// show as action if room
					aAddedItem.setIcon(aIconItem.getBadgeCount()).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
					break;
				case MENU:
					SubMenuItem aMenuItem = (SubMenuItem) aItem;
					SubMenu aSubMenu = aMenu.addSubMenu(aMenuItem.getLabel());
					for (TextItem item : (List<TextItem>) aMenuItem
							.getSubItems()) {
						aSubMenu.add(item.getLabel());
					}
					// getItem returns the sub-menu's own entry in the parent menu, which carries
					// the icon and the action flags.
					MenuItem aSubMenuItem = aSubMenu.getItem();
					aSubMenuItem.setIcon(aMenuItem.getCount());
					// always show as action, with text
					aSubMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
					break;
				case TEXT:
					TextItem aTextItem = (TextItem) aItem;
					// show as action if room, with text
					aMenu.add(aTextItem.getLabel()).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
					break;
			}
		}
	}

	public final boolean handleMenuItem(MenuItem aItem) {
		// The home button takes priority over every entry, and backAction replaces the default
		// finish when it is set.
		if (aItem.getItemId() == android.R.id.home) {
			if (this.backAction != null) {
				this.backAction.run();
			}
			else {
				this.homeAction.run();
			}
			return false;
		}

		// Entries are matched by label against the tapped item's title, so among entries with the
		// same label the first one wins. Every path returns false.
		for (MenuEntry aMenuItem : (List<MenuEntry>) this.menuItems) {
			switch (aMenuItem.getType()) {
				case ICON:
					if (aMenuItem.getLabel().equals(aItem.getTitle())) {
						Runnable aAction = ((IconItem) aMenuItem).getAction();
						aAction.run();
						return false;
					}
					break;
				case TEXT:
					if (aMenuItem.getLabel().equals(aItem.getTitle())) {
						Runnable aAction = ((TextItem) aMenuItem).getAction();
						aAction.run();
						return false;
					}
					break;
				case MENU:
					SubMenuItem aSubMenuItem = (SubMenuItem) aMenuItem;
					for (TextItem aTextItem : (List<TextItem>) aSubMenuItem
							.getSubItems()) {
						if (aTextItem.getLabel().equals(aItem.getTitle())) {
							Runnable aAction = aTextItem.getAction();
							aAction.run();
							return false;
						}
					}
			}
		}
		return false;
	}
}
