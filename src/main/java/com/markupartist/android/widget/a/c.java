/*
 * Holds one int constant, set once in a static initializer.
 */
package com.markupartist.android.widget.a;

public final class c {
    public static final int a;

    static {
        a = 2130903069;
    }
}
