// Stand-in for a Flurry analytics class that the app calls under its obfuscated name; the library
// can't be had (not served by any registry). a(String) logs an event, as FlurryAgent.logEvent.
package com.flurry.android;

public final class e
{

    private e()
    {
    }

    public static void a(String event)
    {
        FlurryAgent.logEvent(event);
    }
}
