/*
 * Abstract action run through execute, with one static, publicly writable shared instance.
 */
package hr.taltevio.io.callback;

public abstract class Callback {

    public static Callback instance = null;

    public abstract void execute();
}
