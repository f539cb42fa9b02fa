package hr.taltevio.data.validation;

import hr.taltevio.data.request.Response;

import java.util.ArrayList;

/**
 * Abstract class for response validation in order to handle response which 
 * return statusCode 200 but might be wrong.
 * 
 */
public abstract class Validator
{
    /** Global, app-level validator. */
    public static Validator instance = null;

    /**
     * Validates the response.
     * @param response  Response object to validate.
     * @return The method will return an ArrayList if there are validation errors.
     */
    public abstract ArrayList validate(Response response);
}
