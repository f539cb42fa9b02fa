package hr.taltevio.data.callback;

import hr.taltevio.data.core.ModelCollection;

/**
 * Generic callbacks for a load operation.
 *
 */
public interface LoadListener  
{
    /** Called when the load operation starts. */
    public void onStart();
    
    /** Called when the load operation completes successfully. */
    public void onLoaded(ModelCollection store);
    
    /** Called when the load operation throws an error. */
    public void onError();
}
