package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.PushResponse;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * The push service's answer to a registration or unregistration: a JSON object with the keys
 * Status (true/false), MessageTitle and MessageText.
 */
public final class PushResponseParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        // Single object read through a hasNext loop, unlike ContactReplyParser. Nothing is stored
        // when the cursor yields no record, so the collection may be empty.
        cursor.setSingleMode(true);
        while (cursor.hasNext()) {
            PushResponse response = new PushResponse();
            response.setStatus(getCursor().toBoolean(cursor.getOptString("Status")));
            response.setMessageTitle(getCursor().toTrimmedString(cursor.getOptString("MessageTitle")));
            response.setMessageText(getCursor().toTrimmedString(cursor.getOptString("MessageText")));
            cursor.store(response);
        }
        return cursor.getStore();
    }
}
