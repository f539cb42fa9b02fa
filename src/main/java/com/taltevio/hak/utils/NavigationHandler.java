package com.taltevio.hak.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.taltevio.cti.R;

import hr.taltevio.data.core.ActivityNavigator;

/**
 * Opens the screens of the home menu and of pushed messages. An action is the simple class name of
 * the screen's activity (e.g. "GasStationsActivity").
 */
public final class NavigationHandler extends ActivityNavigator {

	public NavigationHandler(Activity activity) {
		super(activity);
	}

	/**
	 * The intent of the screen an action names. It carries an empty "bundle" extra, which the
	 * notification screens read their message from.
	 */
	public final Intent createPushIntent(String action) {
		Intent intent = new Intent();
		// "GasStationsActivity" gives the app's package name followed by ".GasStationsActivity".
		intent.setClassName(activity, activity.getPackageName() + "." + action);
		intent.putExtra("bundle", new Bundle());
		return intent;
	}

	@Override
	public final void selectProvider(String action) {
		Intent intent = createPushIntent(action);

		// A screen this build does not declare opens nothing; the user is told so.
		try {
			// Checked first, so an undeclared screen shows a toast and throws no
			// ActivityNotFoundException.
			activity.getPackageManager().getActivityInfo(intent.getComponent(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			showMessage(activity.getString(R.string.menu_not_available));
			return;
		}
		launch(intent);
	}

	@Override
	public final void showMessage(String message) {
		// Toast must be made on a thread with a looper, normally the UI thread.
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
