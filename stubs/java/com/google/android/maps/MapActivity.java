// Stand-in for the Google Maps v1 add-on's MapActivity, which can't be had: the add-on is not
// served by any registry. An Activity that hosts a MapView; as in the add-on, a subclass says
// whether it shows a route.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
