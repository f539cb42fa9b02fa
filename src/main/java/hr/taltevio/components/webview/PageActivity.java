/*
 * Abstract activity base that reads the "extras_url" string from its launching intent's extras
 * when created.
 */
package hr.taltevio.components.webview;

import android.app.Activity;
import android.os.Bundle;

public abstract class PageActivity extends Activity {

	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getExtras().getString("extras_url");
	}

}
