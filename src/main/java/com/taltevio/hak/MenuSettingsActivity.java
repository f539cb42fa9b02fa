/*
 * Sets up the main_menu sort screen of MenuSortActivity with a reset-to-defaults button, a done
 * button and a logo that leads home. onCreate applies the saved language to the resources and
 * initialises Config and the app defaults. onStart and onStop open and close a FlurryAgent session
 * around the time the screen is visible.
 */
package com.taltevio.hak;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.taltevio.cti.R;
import com.taltevio.hak.generated.AppDefaults;

import hr.taltevio.components.menu.activities.MenuSortActivity;
import hr.taltevio.data.config.Config;

import java.util.Locale;

public class MenuSettingsActivity extends MenuSortActivity {

  private TextView titleView;

  @Override
  protected final void configure() {
    // The layout is set before setTitle because the overridden setTitle looks up the title view
    // and logo in it.
    setContentView(R.layout.activity_menu_settings);

    setTitle(R.string.settings_menu);

    ImageButton reset = ((ImageButton) findViewById(R.id.default_image_button));

    reset.setOnClickListener(new MenuLoadDefaultClickListener(this));

    ImageButton done = ((ImageButton) findViewById(R.id.save_image_button));

    done.setOnClickListener(new MenuDoneClickListener(this));

  }

  
  /**
   * Cancelable dialog whose OK runs MenuResetDialogListener; Cancel has no listener, so it only
   * dismisses.
   */
  public final void showMessageDialog(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);

    builder.setTitle("RoadClub");
    builder.setMessage(message);
    builder.setCancelable(true);
    builder.setPositiveButton(getString(R.string.ok),
        new MenuResetDialogListener(this));

    builder.setNegativeButton(getString(R.string.cancel), null);

    builder.create().show();
  }

  @Override
  protected final String getMenuName() {
    
    return "main_menu";
  }

  @Override
  protected final String getSourceName() {
    return "";
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    SharedPreferences settings = PreferenceManager
        .getDefaultSharedPreferences(this);

     // Falls back to hr when no language was chosen; the locale is applied before Config.init and
     // the defaults are set.
     String language =
        settings.getString("CHOSEN_LANGUAGE_SYMBOL", "hr");

    Locale locale =
        new Locale(language);
    Locale.setDefault(locale);
    Configuration config =
        new Configuration();

    config.locale = locale;

    getBaseContext().getResources().updateConfiguration(config,
        getBaseContext().getResources().getDisplayMetrics());
    
    Config.init();

    AppDefaults.setDefaults();
    
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();

  }
  
  @Override
  protected void onStart() {
    super.onStart();
    // The session key comes from Config, which onCreate initialised earlier in the lifecycle.
    FlurryAgent.onStartSession(this,
        Config.getString("flurryAndroidID"));
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    FlurryAgent.onEndSession(this);
  }

  @Override
  public void setTitle(int title) {

    // Needs R.id.title_textview and R.id.logo in the current layout, so it must run after
    // setContentView.
    titleView = (TextView) findViewById(R.id.title_textview);

    titleView.setText(getString(title));

    ImageButton home = ((ImageButton) findViewById(R.id.logo));

    home.setOnClickListener(new MenuHomeClickListener(this));
  }

}
