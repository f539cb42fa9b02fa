// Stand-in for the Flurry analytics agent, which can't be had: the library is not served by any
// registry, and the service is out of reach. Nothing is sent; sessions and events are written to
// the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent
{

    private static final String TAG = "FlurryAgent";

    private FlurryAgent()
    {
    }

    public static void onStartSession(Context context, String apiKey)
    {
        Log.d(TAG, "session start " + context.getClass().getSimpleName() + " " + apiKey);
    }

    public static void onEndSession(Context context)
    {
        Log.d(TAG, "session end " + context.getClass().getSimpleName());
    }

    public static void logEvent(String event)
    {
        Log.d(TAG, "event " + event);
    }

    public static void logEvent(String event, Map<String, String> parameters)
    {
        Log.d(TAG, "event " + event + " " + parameters);
    }
}
