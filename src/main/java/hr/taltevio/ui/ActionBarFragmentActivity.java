/*
 * FragmentActivity base class that routes its lifecycle, key, menu and title events through an
 * ActionBarSherlock wrapper and places content views through an ActionBarHelper. The platform menu
 * callbacks go to the wrapper, which in turn calls the three Sherlock listener methods at the end
 * of the class; those let the helper build the menu and handle item taps. onCreate creates the
 * helper, so a subclass may set content only after super.onCreate.
 */
package hr.taltevio.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.ActionBarSherlock;

public class ActionBarFragmentActivity extends FragmentActivity implements
		ActionBarSherlock.OnCreateOptionsMenuListener, ActionBarSherlock.OnOptionsItemSelectedListener,
		ActionBarSherlock.OnPrepareOptionsMenuListener {
	protected ActionBarHelper actionBarHelper;
	/**
	 * Created lazily on first access, so every callback, whatever its order, shares one wrapper.
	 */
	private ActionBarSherlock sherlock;

	/** @see android.support.v4.app.FragmentActivity#addContentView() */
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

	/** @see android.support.v4.app.FragmentActivity#closeOptionsMenu() */
	@Override
	public void closeOptionsMenu() {
		// The platform menu is closed only when the wrapper reports that it did not handle the
		// request.
		if (!getSherlock().dispatchCloseOptionsMenu()) {
			super.closeOptionsMenu();
		}
	}

	/** @see android.support.v4.app.FragmentActivity#dispatchKeyEvent() */
	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		return getSherlock().dispatchKeyEvent(event) ? true : super
				.dispatchKeyEvent(event);
	}

	/** @see android.support.v4.app.FragmentActivity#invalidateOptionsMenu() */
	@Override
	public void invalidateOptionsMenu() {
		// The superclass is not called; only the wrapper rebuilds the menu.
		getSherlock().dispatchInvalidateOptionsMenu();
	}

	/** @see android.support.v4.app.FragmentActivity#onConfigurationChanged() */
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		// The superclass runs first here and in onPostResume. In onDestroy, onPause, onPostCreate,
		// onStop, onTitleChanged and onPanelClosed the wrapper is told first.
		super.onConfigurationChanged(newConfig);
		getSherlock().dispatchConfigurationChanged(newConfig);
	}

	/** @see android.support.v4.app.FragmentActivity#onCreate() */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper sets the wrapper's content view to the action bar layout, so a setContentView
		// call before this line would hit a null helper.
		this.actionBarHelper = new ActionBarHelper(this, getSherlock());
	}

	/** @see android.support.v4.app.FragmentActivity#onCreateOptionsMenu() */
	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		return getSherlock().dispatchCreateOptionsMenu(menu);
	}

	/** @see android.support.v4.app.FragmentActivity#onDestroy() */
	@Override
	protected void onDestroy() {
		getSherlock().dispatchDestroy();
		super.onDestroy();
	}

	/** @see android.support.v4.app.FragmentActivity#onMenuOpened() */
	@Override
	public final boolean onMenuOpened(final int featureId, final Menu menu) {
		return getSherlock().dispatchMenuOpened(featureId, menu) ? true : super.onMenuOpened(
				featureId, menu);
	}

	/** @see android.support.v4.app.FragmentActivity#onOptionsItemSelected() */
	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		// The wrapper's result is returned as it is, with no fallback to the superclass.
		return getSherlock().dispatchOptionsItemSelected(item);
	}

	/** @see android.support.v4.app.FragmentActivity#onPanelClosed() */
	@Override
	public void onPanelClosed(final int featureId, final Menu menu) {
		getSherlock().dispatchPanelClosed(featureId, menu);
		super.onPanelClosed(featureId, menu);
	}

	/** @see android.support.v4.app.FragmentActivity#onPause() */
	@Override
	protected void onPause() {
		getSherlock().dispatchPause();
		super.onPause();
	}

	/** @see android.support.v4.app.FragmentActivity#onPostCreate() */
	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		getSherlock().dispatchPostCreate(savedInstanceState);
		super.onPostCreate(savedInstanceState);
	}

	/** @see android.support.v4.app.FragmentActivity#onPostResume() */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		getSherlock().dispatchPostResume();
	}

	/** @see android.support.v4.app.FragmentActivity#onPrepareOptionsMenu() */
	@Override
	public final boolean onPrepareOptionsMenu(final Menu menu) {
		return getSherlock().dispatchPrepareOptionsMenu(menu);
	}

	/** @see android.support.v4.app.FragmentActivity#onStop() */
	@Override
	protected void onStop() {
		getSherlock().dispatchStop();
		super.onStop();
	}

	/** @see android.support.v4.app.FragmentActivity#onTitleChanged() */
	@Override
	protected void onTitleChanged(final CharSequence title, final int color) {
		getSherlock().dispatchTitleChanged(title, color);
		super.onTitleChanged(title, color);
	}

	/** @see android.support.v4.app.FragmentActivity#openOptionsMenu() */
	@Override
	public void openOptionsMenu() {
		// Same fallback as closeOptionsMenu.
		if (!getSherlock().dispatchOpenOptionsMenu()) {
			super.openOptionsMenu();
		}
	}

	/** @see android.support.v4.app.FragmentActivity#setContentView() */
	@Override
	public void setContentView(final int layoutResID) {
		// Layout resources go into the helper's content container rather than replacing the window
		// content.
		this.actionBarHelper.addContentLayout(layoutResID);
	}

	/** @see android.support.v4.app.FragmentActivity#setContentView() */
	@Override
	public void setContentView(final View view) {
		this.actionBarHelper.addView(view);
	}

	/** @see android.support.v4.app.FragmentActivity#setContentView() */
	@Override
	public void setContentView(final View view,
			final ViewGroup.LayoutParams params) {
		this.actionBarHelper.addViewWithParams(view, params);
	}

	@Override
	public final void supportInvalidateOptionsMenu() {
		// The support-library entry point goes through the same wrapper-driven invalidation.
		invalidateOptionsMenu();
	}

	@Override
	public final boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		// Always true, so the menu the helper built is shown.
		this.actionBarHelper.populateMenu(menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// Always false; the helper's own result is ignored.
		this.actionBarHelper.handleMenuItem(item);
		return false;
	}

	@Override
	public final boolean onPrepareOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		// Always true, leaving the menu unchanged before it is shown.
		return true;
	}
}
