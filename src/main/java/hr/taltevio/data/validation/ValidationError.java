package hr.taltevio.data.validation;

/**
 * A data object to represent a single validation error.
 *
 */
public final class ValidationError 
{
    /** Error flag, initially false. */
    private boolean flag = false;
    
    /** Message describing the error. */
    private String message;
    
    /** Code describing the error. */
    private int code;
    
    /**
     * Creates an instance of the ValidationError
     * @param message    Set the message description.
     * @param code       Code for better error handling
     */
    public ValidationError(String message, int code)
    {
        // The flag keeps its false initial value because the constructor never sets it.
        this.message = message;
        this.code = code;
    }
}
