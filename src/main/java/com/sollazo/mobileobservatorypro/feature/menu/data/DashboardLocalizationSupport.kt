/*
 * Chooses the dashboard language code by reducing several locale sources to a small supported set
 * and ranking them. Every source passes through normalizeLanguageCode, so each candidate is a
 * supported code or null, and toLocale turns a chosen code back into a Locale.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import java.util.Locale

private val supportedLanguages = setOf("en", "de", "fr", "es", "it")

fun String.toLocale(): Locale = when (this) {
    "de" -> Locale.GERMAN
    "fr" -> Locale.FRENCH
    "es" -> Locale.forLanguageTag("es")
    "it" -> Locale.ITALIAN
    else -> Locale.US
}

fun normalizeLanguageCode(value: String?): String? {
    // Null or "default" becomes empty and so fails the supported check.
    val raw = value?.lowercase(Locale.US)?.takeIf { it != "default" }.orEmpty()
    // Strips region suffixes: "de-AT" gives "de".
    val trimmed = raw.substringBefore('-').substringBefore('_')
    return trimmed.takeIf { it in supportedLanguages }
}

fun resolveDashboardLanguage(context: Context): String {
    // Passes null, so this candidate is always null.
    val sharedPrefLang = normalizeLanguageCode(null)

    val preferenceManagerLang = normalizeLanguageCode(
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString("preferenceLanguage", "default")
    )

    val appCompatLang = normalizeLanguageCode(
        AppCompatDelegate.getApplicationLocales().get(0)?.language
    )

    val configuration = context.resources.configuration
    // Reflective lookup; any failure leaves locales null, falling back to the locale field, then
    // Locale.US.
    val locales = runCatching {
        Configuration::class.java.getMethod("getLocales")
            .invoke(configuration) as? LocaleList
    }.getOrNull()

    val systemLocale = if (locales != null && !locales.isEmpty) {
        locales[0]
    } else {
        (runCatching {
            Configuration::class.java.getField("locale")
                .get(configuration) as? Locale
        }.getOrNull() ?: Locale.US)
    }

    val systemLang = normalizeLanguageCode(systemLocale.language)
    val defaultLang = normalizeLanguageCode(Locale.getDefault().language)
    // In the return below, with no AppCompat locale, preference "en" and system "de", "de" wins;
    // "en" is chosen only when no source gives another code.
    val cachedLang = normalizeLanguageCode(LanguageSetting.currentLanguage)

    // 1. Von AppCompat gesetzte App-Sprache
    return appCompatLang
    // 2. Erste Nicht-Englisch-Sprache aus den übrigen Quellen
        ?: listOf(sharedPrefLang, preferenceManagerLang, defaultLang, systemLang)
            .firstOrNull { it != null && it != "en" }
        ?: if (cachedLang != null && cachedLang != "en") cachedLang else null
    // 3. Fallback: erste vorhandene Sprache, sonst Englisch
        ?: sharedPrefLang
        ?: preferenceManagerLang
        ?: defaultLang
        ?: systemLang
        ?: cachedLang
        ?: "en"
}
