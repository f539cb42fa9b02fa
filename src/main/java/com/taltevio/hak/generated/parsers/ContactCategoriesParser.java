package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.ContactCategories;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * The inquiry categories: a JSON array of objects with the keys ContactCategoryID (int) and
 * ContactCategoryName, in the order the picker lists them.
 */
public final class ContactCategoriesParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        // Array mode, so the loop below walks the objects one by one and keeps the picker's order.
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            ContactCategories category = new ContactCategories();
            // The id becomes an int. The name is only trimmed.
            category.setContactCategoryID(getCursor().toInt(cursor.getOptString("ContactCategoryID")));
            category.setContactCategoryName(getCursor().toTrimmedString(cursor.getOptString("ContactCategoryName")));
            cursor.store(category);
        }
        return cursor.getStore();
    }
}
