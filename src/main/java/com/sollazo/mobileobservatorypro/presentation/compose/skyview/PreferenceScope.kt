/*
 * Pairs raw preferences with a style-scoped view of them and can clear the style settings for the
 * current presentation mode.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences

import androidx.core.content.edit

import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences

data class PreferenceScope(
    val sourcePreferences: SharedPreferences,
    val activePreferences: SharedPreferences
) {
    fun clearStylePreferences() {
        val presentationMode = SkyViewPresentationMode.fromPreferences(sourcePreferences)

        // All removals share one edit block, applied together when it ends; each style-scoped
        // field can map to several keys for the mode read above.
        sourcePreferences.edit {
            SkyViewStylePreferences.styleScopedKeys.value.forEach { fieldName ->
                SkyViewStylePreferences.keysForMode(presentationMode, fieldName)
                    .forEach { key -> remove(key) }
            }
        }
    }
}
