package com.taltevio.hak;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.c2dm.C2DM;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Starts a job as a user does: the launcher (after the first start, as a returning user) with the
 * stub server running, then a tap on a home menu item.
 */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/** The launcher activity, as Android starts it, for a user past the first start. */
	public static HomeScreenActivity startHome() throws Exception {
		// The server has to be up before the launcher activity starts its first loads.
		StubServerHelper.start();
		Context app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the flag is stored before the activity reads it and the
		// first-start flow is skipped.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstStart", false).commit();
		// The launcher intent from the manifest, so the activity starts with the same intent a
		// home-screen tap gives.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return (HomeScreenActivity) Robolectric.buildActivity(HomeScreenActivity.class, launcher).setup().get();
	}

	/** Taps the home menu item of an action (a screen's simple class name); the screen it opens. */
	public static Activity open(String action) throws Exception {
		HomeScreenActivity home = startHome();
		// Menu items are found by a tag equal to the action name.
		View item = home.getWindow().getDecorView().findViewWithTag(action);
		assertNotNull("no menu item " + action, item);
		item.performClick();
		return next(home);
	}

	/** Builds the activity the given one started last, as Android would. */
	public static Activity next(Activity from) throws Exception {
		// Each call takes the started activity off the record, so a second call returns the next
		// one or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		// The screen class comes from the intent's component, not from the caller.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Hands the app's requests to C2DM (started services, which Robolectric doesn't run) to the C2DM
	 * stand-in, then lets its answers arrive.
	 */
	public static void runC2DM() {
		Application app = RuntimeEnvironment.getApplication();
		// Loops until no started service is left.
		for (Intent request; (request = shadowOf(app).getNextStartedService()) != null;) {
			C2DM.handle(app, request);
		}
		// Idling delivers the broadcasts that answer the requests.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (background loads report there). */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 1000 rounds of 20 ms, about 20 s plus idle time. A condition that is already
		// true returns after one idle, with no sleep.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}
}
