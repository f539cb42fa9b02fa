/*
 * Size bookkeeping in bytes: a currentSize of -1 means unknown, and maxSize defaults to 1 MiB.
 */
package hr.taltevio.io.cache;

public abstract class CacheLimits {
    protected int currentSize;
    protected int maxSize;

    protected CacheLimits() {
        currentSize = -1;
        maxSize = 1048576;
    }
}
