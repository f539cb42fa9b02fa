/*
 * Parser that does not decode records: it wraps the cursor's raw source text in a single
 * StringContainer and returns that as the loaded collection.
 */
package com.taltevio.hak.banner;

import com.taltevio.hak.models.StringContainer;

import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;
import hr.taltevio.data.core.ModelCollection;

public final class BannerContainerFactory extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        StringContainer da = new StringContainer();
        da.setValue(cursor.getSource());
        StringContainer.reset();
        return da;
    }
}
