/*
 * Builds a context whose resources resolve in the language stored under preferenceLanguage. If
 * there is no recognised choice, it falls back to the app-level locale list, then the device
 * configuration, then US English. The current configuration is copied and the copy gets the
 * locale, locale list and layout direction before a derived context is returned.
 */
package com.sollazo.mobileobservatorypro.localization

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * Returns a context whose configuration uses the locale chosen in the language preference.
 */
fun applyPreferredLocale(context: Context): Context {
    val rawPreference = PreferenceManager.getDefaultSharedPreferences(context)
        .getString("preferenceLanguage", "default")
    // Lowercased with Locale.US so "EN" matches "en". A null stored value becomes the empty string
    // and, like "default", takes the else branch.
    val preference = rawPreference?.lowercase(Locale.US) ?: ""
    val preferredLocale = when (preference) {
        "en" -> Locale.US
        "de" -> Locale.GERMAN
        "fr" -> Locale.FRENCH
        "es" -> Locale.forLanguageTag("es")
        "it" -> Locale.ITALIAN
        else -> AppCompatDelegate.getApplicationLocales()[0]
            ?: context.resources.configuration.locales.get(0)
            ?: Locale.US
    }
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(preferredLocale)
    try {
        // setLocales is reached by reflection and any failure is ignored, so the locale set by
        // setLocale just above still applies.
        Configuration::class.java.getMethod("setLocales", LocaleList::class.java)
            .invoke(configuration, LocaleList(preferredLocale))
    } catch (e: Throwable) {
    }
    // Direction follows the chosen locale, so a right-to-left locale from the fallback branch
    // mirrors layouts.
    configuration.setLayoutDirection(preferredLocale)
    return context.createConfigurationContext(configuration)
}
