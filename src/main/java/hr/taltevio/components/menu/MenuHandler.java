/*
 * Keeps a list of selectable items for one menu in the default SharedPreferences, under a key
 * built from the variant and the menu id. The constructor loads the menu through MenuLoader. Only
 * for a resortable grid menu does it restore the saved list or fall back to the first section's
 * items. saveItems stores a list as a Base64-encoded Parcel. buildFilteredMenu reloads the menu
 * and swaps in the selected items.
 */
package hr.taltevio.components.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Base64;

import hr.taltevio.data.core.Store;

public final class MenuHandler {

	private String menuId;
	private String variant;
	private Store items;

	/**
	 * Uses an empty variant, so the preference key is an underscore followed by the menu id.
	 */
	public MenuHandler(Context context, String menuId) {
		this(context, menuId, "");
	}

	@SuppressWarnings("unchecked")
	public MenuHandler(Context context, String menuId, String variant) {
		this.menuId = menuId;
		this.variant = variant;
		MenuLoader loader = MenuLoader.create(this.menuId, context);
        Menu menu = loader.buildUrl();
		this.items = new Store();
		if(menu.getRenderType().equals("grid") && menu.isResortable()) {
			loadItems(context, menu);
		}
	}

	/**
	 * For variant "home" and menu id "main", the key is "home_main".
	 */
	private static String buildPreferenceKey(String menuId, String variant) {
		return variant + "_" + menuId;
	}

	private void loadItems(Context context, Menu menu) {
		String preferenceKey = MenuHandler.buildPreferenceKey(this.menuId,
				this.variant);
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		String string = preferences.getString(preferenceKey, "");

		// With nothing saved, the default items are used.
		if (string.equals("")) {
			useDefaultItems(menu);
		} else {

			byte[] content = string.getBytes();
            try
            {
                // If decoding fails, the stack trace is printed and the default items are used.
                content = Base64.decode(content, Base64.NO_WRAP);
            }
            catch(IllegalArgumentException exception)
            {
                exception.printStackTrace();
                useDefaultItems(menu);
                return;
            }
            // The decoded bytes are unmarshalled and rewound to position 0 before readValue, which
            // needs Store's class loader to recreate the saved items.
            Parcel in = Parcel.obtain();
            in.unmarshall(content, 0, content.length);
            in.setDataPosition(0);
            this.items = (Store) in.readValue(Store.class.getClassLoader());
		}

	}

	/**
	 * Every item of the menu's first section, wrapped as a selected RemovableMenuItem.
	 */
	private void useDefaultItems(Menu menu) {
		Store items = ((MenuSection)menu.getSections().first()).getSections();
		// Clears the current Store in place before refilling it, so a caller holding it from
		// getItems sees the reset list.
		this.items.clear();
		for(int i = 0; i < items.size(); i++) {
			RemovableMenuItem item = new RemovableMenuItem((MenuItem) items.get(i));
			this.items.add(item);
		}
	}

	public final Store getItems() {
		return items;
	}
	
	@SuppressWarnings("unchecked")
	public final Store resetItems(Context context) {
		MenuLoader loader = MenuLoader.create(this.menuId, context);
        Menu menu = loader.buildUrl();
        useDefaultItems(menu);
		
		this.saveItems(context, this.items);
		
		return this.items;
	}

	public final void saveItems(Context context, Store items) {
		this.items = items;
		Parcel out = Parcel.obtain();
		// The Parcel is marshalled to bytes, encoded as Base64, and stored as a String.
		out.writeValue(items);
		
		// The marshalled bytes are Base64-encoded without line breaks, matching the NO_WRAP decode
		// in loadItems.
		byte[] content = out.marshall();
		content = Base64.encode(content, Base64.NO_WRAP);
		String preferenceKey = MenuHandler.buildPreferenceKey(this.menuId,
				this.variant);
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putString(preferenceKey, new String(content));
		editor.commit();
	}

	@SuppressWarnings("unchecked")
	public final Menu buildFilteredMenu(Context context) {
		MenuLoader loader = MenuLoader.create(this.menuId, context);
        Menu menu = loader.buildUrl();
        Store filtered = new Store();
        for(int i = 0; i < this.items.size(); i++) {
        	// Every stored item must be a RemovableMenuItem, or this cast throws
        	// ClassCastException.
        	if(((RemovableMenuItem)this.items.get(i)).isSelected()) {
        		filtered.add(this.items.get(i));
        	}
        }
        
        if(menu.getRenderType().equals("grid") && menu.isResortable()) {
        	((MenuSection)menu.getSections().first()).setSections(filtered);
        }
        
        return menu;
	}

	/**
	 * Copies a MenuItem and adds a selected flag that starts true and flips with toggleSelected.
	 * The flag is parcelled after the five MenuItem values, and the Parcel constructor reads it
	 * back in the same position.
	 */
	public static class RemovableMenuItem extends MenuItem {

		public static final Parcelable.Creator CREATOR = new RemovableMenuItemCreator();
    	private boolean selected;
		
    	protected RemovableMenuItem(Parcel in) {
    		super(in);
    		this.selected = in.readInt() == 1;
    	}
    	
		public RemovableMenuItem(MenuItem item) {
			super();
			this.selected = true;
			this.setName(item.getName());
			this.setCaption(item.getCaption());
			this.setImageName(item.getImageName());
			this.setDeletable(item.isDeletable());
			this.setAction(item.getAction());
		}

		public final boolean isSelected() {
			return selected;
		}
		
		public final void toggleSelected() {
			this.selected = !this.selected;
		}
	
		@Override
		public void writeToParcel(Parcel out, int arg1) {
			super.writeToParcel(out, arg1);
			out.writeInt(this.selected ? 1 : 0);
		}

	}
}
