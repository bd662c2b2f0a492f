package com.sollazo.mobileobservatorypro.utils

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Extension function for safe access to the default shared preferences.
 */
fun Context.getSafePreferences(): SafeSharedPreferences {
    // Builds a new wrapper around the app's default preferences on every call.
    val prefs = PreferenceManager.getDefaultSharedPreferences(this)
    return SafeSharedPreferences(prefs)
}
