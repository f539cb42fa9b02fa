// Stand-in for Flurry's hook info, which can't be had (the library is not served by any
// registry): the id the first commit's aj reads.
package com.flurry.android;

final class ai
{

    long a;
}
