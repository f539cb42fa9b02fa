/*
 * SherlockActivity base class that sends every setContentView and addContentView call, and both
 * options-menu callbacks, to an ActionBarHelper instead of the window. actionBarHelper is not
 * assigned here, so a subclass must set it before content is set or a menu is built.
 */
package hr.taltevio.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class ActionBarActivity extends SherlockActivity {
	protected ActionBarHelper actionBarHelper;

	@Override
	public void addContentView(View layout, ViewGroup.LayoutParams params) {
		this.actionBarHelper.addViewWithParams(layout, params);
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		// The helper's result is ignored, and the superclass decides the return value.
		this.actionBarHelper.handleMenuItem(item);
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		this.actionBarHelper.populateMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		this.actionBarHelper.addContentLayout(layoutResID);
	}

	@Override
	public void setContentView(View view) {
		this.actionBarHelper.addView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		this.actionBarHelper.addViewWithParams(view, params);
	}
}
