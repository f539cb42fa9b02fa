package com.taltevio.hak.generated.parsers;

import com.taltevio.hak.models.ContactReply;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.cursor.Parser;
import hr.taltevio.data.cursor.RecordCursor;

/**
 * The answer to a sent inquiry: one JSON object with the keys Ok (boolean: accepted),
 * MessageTitle and MessageText.
 */
public final class ContactReplyParser extends Parser {

    @Override
    public final ModelCollection load(RecordCursor cursor) {
        // Single mode: the answer is one object, not an array, so there is no loop and one reply
        // is stored.
        cursor.setSingleMode(true);
        ContactReply reply = new ContactReply();
        // Ok is read as a boolean. The titles are read as trimmed text.
        reply.setOk(getCursor().toBoolean(cursor.getOptString("Ok")));
        reply.setMessageTitle(getCursor().toTrimmedString(cursor.getOptString("MessageTitle")));
        reply.setMessageText(getCursor().toTrimmedString(cursor.getOptString("MessageText")));
        cursor.store(reply);
        return cursor.getStore();
    }
}
