package hr.taltevio.data.validation;

import java.util.ArrayList;

/**
 * Exception indicating that the server replied with some kind of error.
 *
 */
public final class ValidationException extends RuntimeException
{
    /** The list of validation errors found in the response. */
    private ArrayList errors;
    
    /** 
     * Instantiates the exception.
     * @param errors The list of validation errors.
     */
    public ValidationException(ArrayList errors)
    {
        // The list is stored as given, so changes made by the caller show through getErrors.
        this.errors = errors;
    }
    
    /**
     * The list of validation errors found in the response.
     */
    public final ArrayList getErrors()
    {
        return errors;
    }
}
