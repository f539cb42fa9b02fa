package com.taltevio.hak.generated;

import java.util.ArrayList;
import java.util.Locale;

import hr.taltevio.data.config.Config;
import hr.taltevio.data.core.LanguageItem;

/**
 * The build's settings, given to Config after Config.init().
 */
public final class AppDefaults {

    public static void setDefaults() {
        // The Croatian build: one language, no language chooser.
        Config.setObject("hak_multilingual", Boolean.FALSE);
        // The key is used exactly as spelled here.
        Config.setString("default_langauage", "hr");

        ArrayList<LanguageItem> languages = new ArrayList<LanguageItem>();
        // Locale("hr") carries only a language code, which is what LanguageAdapter compares
        // against "hr".
        languages.add(new LanguageItem(new Locale("hr")));
        languages.add(new LanguageItem(new Locale("en")));
        Config.setObject("available_languages", languages);

        Config.setString("crittercismAppId", "hak-android");
        Config.setString("flurryAndroidID", "hak-android");
    }
}
