/*
 * Turns a JSON record cursor into a collection of Menu models, each holding sections that hold
 * items. For each menu it reads scalar fields, then opens a nested "sections" cursor and, inside
 * each section, an "items" cursor. Each child is stored in its cursor's store, and that store is
 * handed to the parent before the parent itself is stored, so the hierarchy is built from the
 * bottom up.
 */
package hr.taltevio.components.menu;

import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;
import hr.taltevio.data.core.ModelCollection;

public final class MenuJsonParser extends Parser {
    
    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(true);
        while (cursor.hasNext()) {
            Menu currentMenu = new Menu();
            // Every field is read with getOptString and converted through getCursor() helpers that
            // trim the text or turn it into int or boolean values.
            currentMenu.setName(getCursor().toTrimmedString(cursor.getOptString("name")));
            currentMenu.setRowCount(getCursor().toInt(cursor.getOptString("row_count")));
            currentMenu.setColumnCount(getCursor().toInt(cursor.getOptString("column_count")));
            currentMenu.setResortable(getCursor().toBoolean(cursor.getOptString("resortable")));
            currentMenu.setRenderType(getCursor().toTrimmedString(cursor.getOptString("render_type")));
            // Sections and items use cursors with single mode off, while the top-level cursor has
            // it on.
            RecordCursor sections = cursor.select("sections");
            sections.setSingleMode(false);
            while (sections.hasNext()) {
                MenuSection currentSection = new MenuSection();
                currentSection.setName(getCursor().toTrimmedString(sections.getOptString("name")));
                RecordCursor items = sections.select("items");
                items.setSingleMode(false);
                while (items.hasNext()) {
                    MenuItem currentItem = new MenuItem();
                    currentItem.setName(getCursor().toTrimmedString(items.getOptString("name")));
                    currentItem.setCaption(getCursor().toTrimmedString(items.getOptString("subtitle")));
                    currentItem.setImageName(getCursor().toTrimmedString(items.getOptString("image_name")));
                    currentItem.setDeletable(getCursor().toBoolean(items.getOptString("deletable")));
                    currentItem.setAction(getCursor().toTrimmedString(items.getOptString("action")));
                    MenuItem.reset();
                    items.store(currentItem);
                }
                // All items of this section are stored by now, so the section receives the
                // complete item collection through setSections.
                currentSection.setSections(items.getStore());
                MenuSection.reset();
                sections.store(currentSection);
            }
            currentMenu.setSections(sections.getStore());
            Menu.reset();
            cursor.store(currentMenu);
        }
        // The returned collection holds every Menu parsed from the cursor.
        return cursor.getStore();
    }
    
}
