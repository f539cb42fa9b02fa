package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.PoiCategory;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * POI categories, top-level and child ones in one list: a JSON array of objects with the keys
 * PoiCategoryID (int), ParentID (int, 0 at the top level), ChildrenCount (int), PoiCategoryName,
 * ImagePath (icon URL), Selectable (true/false).
 */
public final class PoiCategoryParser extends Parser {

    /**
     * Top-level and child categories share one flat list. Any tree has to be built from ParentID,
     * where 0 marks the top level.
     */
    @Override
    public final ModelCollection load(RecordCursor cursor) {
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            PoiCategory category = new PoiCategory();
            category.setPoiCategoryID(getCursor().toInt(cursor.getOptString("PoiCategoryID")));
            category.setParentID(getCursor().toInt(cursor.getOptString("ParentID")));
            category.setChildrenCount(getCursor().toInt(cursor.getOptString("ChildrenCount")));
            category.setPoiCategoryName(getCursor().toTrimmedString(cursor.getOptString("PoiCategoryName")));
            category.setImagePath(getCursor().toTrimmedString(cursor.getOptString("ImagePath")));
            // Selectable is read per category, independently of ChildrenCount.
            category.setSelectable(getCursor().toBoolean(cursor.getOptString("Selectable")));
            cursor.store(category);
        }
        return cursor.getStore();
    }
}
