package com.taltevio.hak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): runs the app in its host, Robolectric, as Android does, with the stub
 * API server up: the Application, then the manifest's launcher activity. Prints what the home
 * screen shows and saves a picture of its window as target/home-screen.png. Not part of the test
 * run (pom: surefire excludes); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServerHelper.start();
		Application app = RuntimeEnvironment.getApplication();
		// The launcher is read from the manifest, as the platform does, rather than named here.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity home = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		// Peek rather than take, so whatever the first start opened on top of home is only
		// reported.
		Intent onTop = shadowOf(home).peekNextStartedActivity();

		System.out.println("Application: " + app.getClass().getName() + ", launcher: " + home.getClass().getName());
		System.out.println("Home screen menu: " + HomeScreenTest.menuLabels(home));
		System.out.println("Buttons: " + home.findViewById(com.taltevio.cti.R.id.impressum_image_button).getContentDescription()
				+ ", " + home.findViewById(com.taltevio.cti.R.id.settings_image_button).getContentDescription());
		if (onTop != null) {
			System.out.println("Opened on top of it: " + onTop.getComponent().getShortClassName() + " " + onTop.getExtras());
		}

		View window = home.getWindow().getDecorView();
		// Native graphics mode is what makes draw() paint real pixels into this bitmap. The decor
		// view has been laid out by setup().
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
			// PNG is lossless, so the quality argument has no effect. The path is relative to the
			// working directory.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the home screen: target/home-screen.png (" + window.getWidth() + "x" + window.getHeight() + ")");
	}
}
