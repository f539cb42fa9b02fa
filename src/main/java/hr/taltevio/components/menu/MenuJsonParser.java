package hr.taltevio.components.menu;

import hr.taltevio.data.cursor.CursorParser;
import hr.taltevio.data.cursor.RecordCursor;
import hr.taltevio.data.core.ModelCollection;

public final class MenuJsonParser extends CursorParser {
    
    @Override
    public final ModelCollection load(RecordCursor cursor) {
        // The top level is read as one record, while sections and items below are read as arrays.
        cursor.setSingleMode(true);
        while (cursor.hasNext()) {
            Menu currentMenu = new Menu();
            currentMenu.setName(getCursor().parseString(cursor.getValue("name")));
            currentMenu.setRowCount(getCursor().parseInt(cursor.getValue("row_count")));
            currentMenu.setColumnCount(getCursor().parseInt(cursor.getValue("column_count")));
            currentMenu.setResortable(getCursor().parseBoolean(cursor.getValue("resortable")));
            currentMenu.setRenderType(getCursor().parseString(cursor.getValue("render_type")));
            RecordCursor sections = cursor.select("sections");
            sections.setSingleMode(false);
            while (sections.hasNext()) {
                MenuSection currentSection = new MenuSection();
                currentSection.setName(getCursor().parseString(sections.getValue("name")));
                RecordCursor items = sections.select("items");
                items.setSingleMode(false);
                while (items.hasNext()) {
                    MenuItem currentItem = new MenuItem();
                    // The item name is later used as the key for its string and as the view tag.
                    currentItem.setName(getCursor().parseString(items.getValue("name")));
                    // The JSON key "subtitle" is stored as the caption.
                    currentItem.setCaption(getCursor().parseString(items.getValue("subtitle")));
                    currentItem.setImageName(getCursor().parseString(items.getValue("image_name")));
                    currentItem.setDeletable(getCursor().parseBoolean(items.getValue("deletable")));
                    currentItem.setAction(getCursor().parseString(items.getValue("action")));
                    MenuItem.validate();
                    // Each item is stored on the items cursor, and its store becomes the section's
                    // item list.
                    items.store(currentItem);
                }
                // Although named setSections, this sets the section's items.
                currentSection.setSections(items.getStore());
                MenuSection.validate();
                sections.store(currentSection);
            }
            // The collected sections go into the menu before the menu itself is stored on the top
            // cursor.
            currentMenu.setSections(sections.getStore());
            Menu.validate();
            cursor.store(currentMenu);
        }
        // A collection is returned; MenuLoader takes the result as a single Menu.
        return cursor.getStore();
    }
    
}
