@file:JvmName("RedFilterManagerKt")

package com.sollazo.designsystem.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.LocalContext
import androidx.preference.PreferenceManager
import com.sollazo.designsystem.theme.RedFilterState
import unnamed.RedFilterPreferencesEffect

/**
 * Loads the red-night filter settings from the app's default preferences file, where
 * [SyncRedFilterWithPreferences] saves them.
 */
object RedFilterManager {
    fun loadRedFilterState(context: Context): RedFilterState {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return RedFilterState(
            initialEnabled = preferences.getBoolean("v4_night_mode_enabled", false),
            initialRedAmount = preferences.getFloat("v4_night_mode_red_amount", 0.7f),
            initialBrightness = preferences.getFloat("v4_night_mode_brightness", 0.4f),
        )
    }
}

/**
 * Saves each red filter value whenever it changes: the enabled flag, the red amount and the
 * brightness each have their own effect.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun SyncRedFilterWithPreferences(redFilterState: RedFilterState) {
    val context = LocalContext.current
    DisposableEffect(
        redFilterState.enabled,
        effect = RedFilterPreferencesEffect(context, redFilterState, 0) as DisposableEffectScope.() -> DisposableEffectResult,
    )
    DisposableEffect(
        redFilterState.redAmount.floatValue,
        effect = RedFilterPreferencesEffect(context, redFilterState, 1) as DisposableEffectScope.() -> DisposableEffectResult,
    )
    DisposableEffect(
        redFilterState.brightness.floatValue,
        effect = RedFilterPreferencesEffect(context, redFilterState, 2) as DisposableEffectScope.() -> DisposableEffectResult,
    )
}
