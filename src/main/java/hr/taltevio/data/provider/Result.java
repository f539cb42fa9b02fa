package hr.taltevio.data.provider;

/**
 * An abstract result, created by a Provider.
 *
 */
public abstract class Result
{
}
