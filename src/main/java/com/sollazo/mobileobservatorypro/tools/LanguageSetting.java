/*
 * Holds the app's language code and Locale in static fields that the is-checks read.
 * setCurrentLanguage maps a requested code, or "default" for the configuration's first locale,
 * onto en, de, es, fr or it, falling back to en. It then saves the code through the notifications
 * preferences helper. setLanguageForActivity reads "preferenceLanguage" from the default shared
 * preferences, passes it to setCurrentLanguage and builds a Configuration with a locale for that
 * language.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.database.DataBaseNotificationsPreferencesHelper;

import java.util.Locale;

import timber.log.Timber;

public class LanguageSetting {

    /**
     * Both fields keep en and Locale.US until setCurrentLanguage runs, and are shared by every
     * caller.
     */
    public static String currentLanguage = "en";
    public static Locale currentLocale = Locale.US;

    /**
     * Comparisons are case-sensitive against the lower-case codes setCurrentLanguage stores.
     */
    public static boolean isEnglish() {
        return currentLanguage.equals("en");
    }

    public static boolean isGerman() {
        return currentLanguage.equals("de");
    }

    public static boolean isSpanish() {
        return currentLanguage.equals("es");
    }

    public static boolean isFrench() {
        return currentLanguage.equals("fr");
    }

    public static boolean isItalian() {
        return currentLanguage.equals("it");
    }
    /**
     * Examples: "fr" gives fr and Locale.FRENCH; "pt" gives en and Locale.US; "default" on a
     * device whose first locale is German gives de and Locale.GERMAN.
     */
    public static void setCurrentLanguage(Context context, String newLanguage) {
        Timber.Forest.tag("LanguageSetting:setCurrentLanguage");
        Timber.Forest.d("%s", newLanguage);

        if (newLanguage.equals("default")) {
            Configuration config = context.getResources().getConfiguration();
            // Only the first locale of the configuration's list decides; later preferred languages
            // play no part.
            String lang = config.getLocales().get(0).getLanguage();
            // definition of global language
            if (lang.equalsIgnoreCase("de")) {
                currentLanguage = lang;
                currentLocale = Locale.GERMAN;
            } else if (lang.equalsIgnoreCase("es")) {
                currentLanguage = lang;
                // For es, fr and it in this branch currentLocale is the JVM default locale,
                // whereas the explicit branch below assigns a language-specific one.
                currentLocale = Locale.getDefault();
                new Locale("es", "ES");
            } else if (lang.equalsIgnoreCase("fr")) {
                currentLanguage = lang;
                currentLocale = Locale.getDefault();
                Locale locale = Locale.FRENCH;
            } else if (lang.equalsIgnoreCase("it")) {
                currentLanguage = lang;
                currentLocale = Locale.getDefault();
                Locale locale = Locale.ITALIAN;
            } else {
                currentLocale = Locale.US;
                currentLanguage = "en";
            }

        } else {
            currentLanguage = newLanguage;
            // overwrite language, if set language is not supported
            if (!newLanguage.equals("en") && !currentLanguage.equals("de") && !currentLanguage.equals("es") && !currentLanguage.equals("fr") && !currentLanguage.equals("it"))
                currentLanguage = "en";

            Timber.Forest.tag("LanguageSetting:setCurrentLocale");
            Timber.Forest.d("%s", currentLanguage);

            // The locale follows the normalized code, so a request already reduced to en lands on
            // Locale.US.
            if (currentLanguage.equalsIgnoreCase("de")) {
                currentLocale = Locale.GERMAN;
            } else if (currentLanguage.equalsIgnoreCase("es")) {
                currentLocale = Locale.getDefault();
                currentLocale = new Locale("es", "ES");
            } else if (currentLanguage.equalsIgnoreCase("fr")) {
                currentLocale = Locale.FRENCH;
            } else if (currentLanguage.equalsIgnoreCase("it")) {
                currentLocale = Locale.ITALIAN;
            } else {
                currentLocale = Locale.US;
            }
        }

        // overwrite language, if set language is not supported
        if (!currentLanguage.equals("en") && !currentLanguage.equals("de") && !currentLanguage.equals("es") && !currentLanguage.equals("fr") && !currentLanguage.equals("it"))
            currentLanguage = "en";

        // The stored value is the resolved code, so a "default" request is saved as, e.g., "de"
        // rather than "default".
        DataBaseNotificationsPreferencesHelper dataBaseNotificationsPreferencesHelper = DataBaseNotificationsPreferencesHelper.getInstance(context);
        dataBaseNotificationsPreferencesHelper.setPreference("preferenceLanguage", currentLanguage);
    }

    public static void setLanguageForActivity(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        setCurrentLanguage(context, preferences.getString("preferenceLanguage", "default"));
        // The Configuration locale is built from the raw saved value. Here "default" resolves
        // through Locale.getDefault() rather than through the configuration's first locale used by
        // setCurrentLanguage.
        String savedLanguage = preferences.getString("preferenceLanguage", "default");
        String choosenLanguage = savedLanguage;

        Timber.Forest.tag("LanguageSetting:setLanguageForActivity");
        Timber.Forest.d("%s", savedLanguage);

        if (savedLanguage.equals("default"))
            choosenLanguage = Locale.getDefault().getLanguage();

        Resources res = context.getResources();
        AssetManager am = res.getAssets();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Copying the configuration leaves the one held by res unchanged when locale is set.
        Configuration conf = new Configuration(res.getConfiguration());
        conf.locale = new Locale(choosenLanguage);
        new Resources(am, dm, conf);
    }
}
