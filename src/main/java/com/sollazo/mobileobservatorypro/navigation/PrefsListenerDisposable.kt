/*
 * Unregisters a SharedPreferences change listener when the owning Compose DisposableEffect is
 * disposed, so the listener stops receiving preference changes.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult

class PrefsListenerDisposable(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
) : DisposableEffectResult {
    override fun dispose() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
