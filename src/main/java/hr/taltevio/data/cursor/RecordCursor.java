package hr.taltevio.data.cursor;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;

/**
 * Abstract cursor to cursor collections (typically loaded by a Proxy class).
 *
 */
public abstract class RecordCursor
{
    /** Store of values. */
    protected ModelCollection store;
    
    /** The total count of records loaded by this cursor. */
    protected int count;
    
    /** The current record index loaded by this cursor. */
    protected int index;
   
    /** Enable single mode to load only one object. */
    protected boolean singleMode;
    
    /** The parser enters this object key - object expected as array */
    protected String arrayKey;
    
    /** The parser exits the array and enters this object key */
    protected String objectKey;
    
    /** The raw data to parse, if set. */
    protected String source;
    
    /**
     * Selects a key inside the current element and returns a new cursor
     * for it.
     * @param name	Name of the inner record to select.
     */
    public abstract RecordCursor select(String name);
    
    /**
     * Moves to the next record.
     */
    protected abstract void next();
    
    /**
     * Keeps the record as the result and increases the record index (in 
     * Single mode), or moves to the next record and adds the record to the 
     * store (in Group mode).
     * @param record	The record to be stored
     */
    public final void store(Model record)
    {
        // Single mode replaces the result and bumps index, so with count 1 hasNext is false after
        // one store.
        if(singleMode)
        {
            store = record;
            index++;
        }
        else
        {
            // Group mode advances before adding, so the loaded record is added after current has
            // already moved on.
            next();
            ((Store)store).add(record);            
        }
    }
    
    /**
     * Sets single mode. In single mode, only one record is returned; in Group 
     * mode, a store is used to collect multiple records.
     * @param singleMode	Set true to enable Single mode.
     */
    public abstract void setSingleMode(boolean singleMode);
    
    /**
     * The collection or single record. To be used after cursor is processed.
     */
    public final ModelCollection getStore()
    {
        // Holds a Store in group mode and the single record in single mode; null before
        // setSingleMode or store.
        return store;
    }
    
    /**
     * Returns the string value for a property name.
     * @param name	Name of the object.
     */
    public abstract String getString(String name);
    public abstract String getOptString(String name);
    
    /**
     * True if there are records left to parse.
     */
    public final boolean hasNext()
    {
        // With count 3 and index 0, three calls to next bring index to 3 and end the loop.
        return index < count;
    }
    
    public final String getSource()
    {
        return source;
    }

    public final void setSource(String source)
    {
        this.source = source;
    }
}
