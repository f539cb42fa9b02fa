// Stand-in for a Flurry catalog event, which can't be had (the library is not served by any
// registry): its type and the time of the catalog screen it comes from.
package com.flurry.android;

final class z
{

    final byte a;
    final long b;

    z(byte type, long time)
    {
        a = type;
        b = time;
    }
}
