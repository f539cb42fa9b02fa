package hr.taltevio.data.counter;

/**
 * Holds an instance count.
 *
 */
public final class Counter
{
    /** Counts instances. */
    private static int count = 0;
    
    /** Returns the number of instances so far. */
    public static int getCount()
    {
        // Nothing shown changes the count, so this returns 0.
        return count;
    }
}
