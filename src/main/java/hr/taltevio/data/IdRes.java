package hr.taltevio.data;

/**
 * Holds no members.
 */
public final class IdRes {
}
