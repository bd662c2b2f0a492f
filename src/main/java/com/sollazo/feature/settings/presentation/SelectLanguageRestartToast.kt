/*
 * Shows the restart notice, then passes the locale list to AppCompatDelegate, which sets the app's
 * locales; an empty list follows the system locale.
 */
package com.sollazo.feature.settings.presentation

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.sollazo.mobileobservatory.R

internal fun selectLanguageRestartToast(
    context: Context,
    locales: LocaleListCompat,
) {
    Toast
        .makeText(
            context,
            context.getString(R.string.settings_language_restart_message),
            Toast.LENGTH_LONG,
        ).show()
    AppCompatDelegate.setApplicationLocales(locales)
}
