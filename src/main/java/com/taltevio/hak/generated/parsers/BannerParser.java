package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.AndroidBanner;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * The ads of a zone: a JSON array of objects with the keys AdID (int), Image (image URL) and Link
 * (the URL a tap opens).
 */
public final class BannerParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        // Array mode: the cursor walks the elements and yields one banner per element.
        cursor.setSingleMode(false);
        while (cursor.hasNext()) {
            AndroidBanner banner = new AndroidBanner();
            banner.setAdID(getCursor().toInt(cursor.getOptString("AdID")));
            banner.setImage(getCursor().toRemoteImage(cursor.getOptString("Image")));
            banner.setLink(getCursor().toTrimmedString(cursor.getOptString("Link")));
            // Each banner goes into the cursor's store as it is built, and getStore() then returns
            // the whole collection.
            cursor.store(banner);
        }
        return cursor.getStore();
    }
}
