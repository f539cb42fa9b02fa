package hr.taltevio.data.validation;

import hr.taltevio.data.request.Response;

import java.util.ArrayList;

/**
 * Default validator which checks the HTTP status and returns a ValidationError
 * for any status other than 200
 *
 */
public final class HttpStatusValidator extends Validator
{
    /**
     * Validate the response.
     * @param response Response object to validate.
     * @return The method will return an ArrayList if there are validation 
     * errors.
     */
    @Override
    public final ArrayList validate(Response response)
    {
        ArrayList errorList = null;
        
        // Any status other than 200 is treated as an error, including other 2xx codes and -1 from
        // failed requests.
        if (response.statusCode != 200)
        {
            errorList = new ArrayList();
            // The error has an empty message and uses the HTTP status as its code.
            errorList.add(new ValidationError("", response.statusCode));
        }

        // Returns null, not an empty list, when the response is valid.
        return errorList;
    }
}
