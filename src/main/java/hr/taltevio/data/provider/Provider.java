package hr.taltevio.data.provider;

/**
 * Abstract factory of results.
 *  
 */
public abstract class Provider
{
    /** Global, app-level provider. */
    public static Provider instance = null;
    
    /**
     * Returns the global provider.
     * @return Global provider object
     */
    public static Provider getInstance()
    {
        // Returns null until instance is assigned; callers must set it first.
        return Provider.instance;
    }
    
    /**
     * Creates a new result.
     * @return The created Result object.
     */
    public abstract Result createResult();
}
