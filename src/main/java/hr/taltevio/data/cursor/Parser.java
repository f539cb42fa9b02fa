package hr.taltevio.data.cursor;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.typecast.Typecaster;

/**
 * A data source for property and collection elements.
 *
 */
public abstract class Parser
{
    /** The typecaster; if not set, the default instance is used. */
    protected Typecaster cursor;
    
    /**
     * Loads the data from the provided cursor.
     * @param cursor	The cursor containing the stream of data
     * @return			The resulting collection of records.
     */
    public abstract ModelCollection load(RecordCursor cursor);

    /**
     * Returns the typecaster. If it was not provided manually, the default
     * instance from Typecaster.getInstance() is returned.
     * @return		The typecaster in use.
     */
    public final Typecaster getCursor()
    {
        // A field left null falls back to the shared default on every call, so setting it later
        // still takes effect.
        return cursor == null ? Typecaster.getInstance() : cursor;
    }
}
