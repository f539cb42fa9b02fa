package hr.taltevio.data.callback;

/**
 * Callback for waiting for all Update / Create / Delete tasks to complete
 *
 */
public interface CompleteListener 
{
    /**
     * Called if all Update / Delete / Create operations are completed.
     */
	public void onComplete();
}
