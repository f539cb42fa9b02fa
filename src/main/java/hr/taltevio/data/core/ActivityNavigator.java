/*
 * Abstract navigator that holds an Activity and starts intents through it; subclasses define how
 * messages are shown and which screen an action opens.
 */
package hr.taltevio.data.core;

import android.app.Activity;
import android.content.Intent;

public abstract class ActivityNavigator {

	public Activity activity;

	public ActivityNavigator(Activity activity) {
		super();
		this.activity = activity;
	}

	public final void launch(Intent intent)
	{
		this.activity.startActivity(intent);
	}

	public abstract void showMessage(String message);

	/**
	 * Opens the screen that the given action names.
	 */
	public abstract void selectProvider(String action);
}
