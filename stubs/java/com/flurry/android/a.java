// Stand-in for Flurry's catalog header entry, which can't be had (the library is not served by any
// registry): the image bytes and the size to show it at, in dip, as the first commit's ac reads them.
package com.flurry.android;

final class a
{

    byte[] e;
    int b;
    int c;
}
