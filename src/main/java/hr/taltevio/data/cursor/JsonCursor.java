package hr.taltevio.data.cursor;

import hr.taltevio.data.core.Store;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cursor to work with JSON data.
 *
 */
public final class JsonCursor extends RecordCursor
{
    /** The parent JSON object the key is selected from. */
    private JSONObject root;
    
    /** The JSON object currently cursored. */
    private JSONObject current;
    /** The JSON array of objects currently cursored. */
    private JSONArray items;
    
    /** Used to select an element by it's key (first parameter for select()). */
    private String key;

    /**
     * Enters the object key of the current object, if one is set.
     */
    private void enterKey() throws JSONException
    {
        if (objectKey != null)
            current = current.getJSONObject(objectKey);
    }
    
    /**
     * Creates a new instance of the cursor.
     */
    public JsonCursor() {}

    @Override
    public final RecordCursor select(String name)
    {
        // pushes the current JSON object (to be returned as new cursor position)
        
        JSONObject top = this.current;
    
        // The new cursor holds only the parent object and the key; nothing is resolved until
        // setSingleMode is called on it.
        JsonCursor cursor = new JsonCursor();
        cursor.root = top;
        cursor.key = name;
        
        return cursor;
    }

    /**
     * Moves to the next item in the collection.
     */
    @Override
    public final void next()
    {
        // The index moves past count on the last record, so hasNext turns false while current
        // keeps the last object.
        index++;
        if (index < count)
            try
            {
                current = items.getJSONObject(index);
                // Each array item is re-entered by objectKey, so current points at the inner
                // object rather than the array item.
                enterKey();
            }
            catch (JSONException e)
            {
                // A failed item is only logged; current keeps the previous object and reads return
                // its values again.
                e.printStackTrace();
            }
    }

    @Override
    public final void setSingleMode(boolean singleMode)
    {
        this.singleMode = singleMode;
        
        // Both keys are cleared before the branches below, so the arrayKey and objectKey branches
        // are not taken here.
        arrayKey = null;
        objectKey = null;

        try
        {
            if (singleMode)
            {
                count = 1;					// read only first element
                index = 0;
                
                // Raw source text, when set, takes precedence over the parent object and key.
                if (source != null)
                {
                    JSONObject object = new JSONObject(source);
                    current = object;
                }
                else
                    current = root.getJSONObject(key);       // select the node
                enterKey();
            }
            else
            {
                if (source != null)
                {
                    if (arrayKey != null)
                    {
                        JSONObject object = new JSONObject(source);
                        items = object.getJSONArray(arrayKey);
                    }
                    else
                        items = new JSONArray(source);
                }
                else
                {
                    if (arrayKey != null)
                        items = root.getJSONObject(key).getJSONArray(arrayKey);
                    else
                        items = root.getJSONArray(key);
                }
                
                count = items.length();
                index = 0;
    
                // An empty array leaves current untouched, and hasNext is false at once.
                if (count > 0)
                {
                    current = items.getJSONObject(index);
                    enterKey();
                }
                
                // Only group mode allocates a Store; store() casts to Store when not in single
                // mode.
                store = new Store();
            }
        }
        catch (JSONException e)
        {
        	// A parse failure is only logged; count and index may keep earlier values.
        	e.printStackTrace();
        }
    }

    @Override
    public final String getString(String name)
    {
        try
        {
            return current.getString(name);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // A missing or non-string value becomes an unchecked exception carrying only the
            // message.
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public final String getOptString(String name)
    {
        // A missing key yields an empty string, not null.
        return current.optString(name);
    }
}
