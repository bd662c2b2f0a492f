/*
 * Returns the app's default shared preferences; the setup caller runs this on the IO dispatcher.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

internal fun loadSharedPreferences(context: Context): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(context)
}
