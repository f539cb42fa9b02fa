/*
 * MapActivity base class that routes lifecycle, key, menu and title events through an
 * ActionBarSherlock wrapper, and content views through an ActionBarHelper made in onCreate. The
 * wrapper calls back into the three Sherlock listener methods at the end of the class, which let
 * the helper build the menu and handle taps.
 */
package hr.taltevio.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.ActionBarSherlock;
import com.google.android.maps.MapActivity;

public class ActionBarMapActivity extends MapActivity implements
		ActionBarSherlock.OnCreateOptionsMenuListener, ActionBarSherlock.OnOptionsItemSelectedListener,
		ActionBarSherlock.OnPrepareOptionsMenuListener {
	protected ActionBarHelper actionBarHelper;
	/**
	 * Created lazily on first access, so every callback shares one wrapper.
	 */
	private ActionBarSherlock sherlock;

	@Override
	public void addContentView(final View layout,
			final ViewGroup.LayoutParams params) {
		this.actionBarHelper.addViewWithParams(layout, params);
	}

	private ActionBarSherlock getSherlock() {
		if (this.sherlock == null) {
			this.sherlock = ActionBarSherlock.wrap(this);
		}
		return this.sherlock;
	}

	@Override
	public void closeOptionsMenu() {
		// The platform menu is closed only when the wrapper did not handle the request;
		// openOptionsMenu does the same.
		if (!getSherlock().dispatchCloseOptionsMenu()) {
			super.closeOptionsMenu();
		}
	}

	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		return getSherlock().dispatchKeyEvent(event) ? true : super
				.dispatchKeyEvent(event);
	}

	@Override
	public void invalidateOptionsMenu() {
		// Only the wrapper rebuilds the menu; the superclass is not called.
		getSherlock().dispatchInvalidateOptionsMenu();
	}

	@Override
	protected boolean isRouteDisplayed() {
		// Always false, because no route is shown on the map.
		return false;
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		// The superclass runs first here and in onPostResume; in the other lifecycle callbacks the
		// wrapper is told first.
		super.onConfigurationChanged(newConfig);
		getSherlock().dispatchConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Content set before this line would hit a null helper, since setContentView delegates to
		// it.
		this.actionBarHelper = new ActionBarHelper(this, getSherlock());
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		return getSherlock().dispatchCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		getSherlock().dispatchDestroy();
		super.onDestroy();
	}

	@Override
	public final boolean onMenuOpened(final int featureId, final Menu menu) {
		return getSherlock().dispatchMenuOpened(featureId, menu) ? true : super.onMenuOpened(
				featureId, menu);
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		// The wrapper's answer is returned without falling back to the superclass.
		return getSherlock().dispatchOptionsItemSelected(item);
	}

	@Override
	public void onPanelClosed(final int featureId, final Menu menu) {
		getSherlock().dispatchPanelClosed(featureId, menu);
		super.onPanelClosed(featureId, menu);
	}

	@Override
	protected void onPause() {
		getSherlock().dispatchPause();
		super.onPause();
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		getSherlock().dispatchPostCreate(savedInstanceState);
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		getSherlock().dispatchPostResume();
	}

	@Override
	public final boolean onPrepareOptionsMenu(final Menu menu) {
		return getSherlock().dispatchPrepareOptionsMenu(menu);
	}

	@Override
	protected void onStop() {
		getSherlock().dispatchStop();
		super.onStop();
	}

	@Override
	protected void onTitleChanged(final CharSequence title, final int color) {
		getSherlock().dispatchTitleChanged(title, color);
		super.onTitleChanged(title, color);
	}

	@Override
	public void openOptionsMenu() {
		if (!getSherlock().dispatchOpenOptionsMenu()) {
			super.openOptionsMenu();
		}
	}

	@Override
	public void setContentView(final int layoutResID) {
		// Layout resources go into the helper's content container, not the window root.
		this.actionBarHelper.addContentLayout(layoutResID);
	}

	@Override
	public void setContentView(final View view) {
		this.actionBarHelper.addView(view);
	}

	@Override
	public void setContentView(final View view,
			final ViewGroup.LayoutParams params) {
		this.actionBarHelper.addViewWithParams(view, params);
	}

	@Override
	public final boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		this.actionBarHelper.populateMenu(menu);
		// Always true, so the helper-built menu is shown.
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// The helper's result is ignored, and false is returned.
		this.actionBarHelper.handleMenuItem(item);
		return false;
	}

	@Override
	public final boolean onPrepareOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		// Always true; nothing is changed before the menu is shown.
		return true;
	}
}
