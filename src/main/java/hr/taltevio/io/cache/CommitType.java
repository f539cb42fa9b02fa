/*
 * Kinds of queued cache write that the worker thread applies to the database.
 */
package hr.taltevio.io.cache;

public enum CommitType {
    UPDATE,
    REMOVE,
    CLEAR,
    CLEAN
}
