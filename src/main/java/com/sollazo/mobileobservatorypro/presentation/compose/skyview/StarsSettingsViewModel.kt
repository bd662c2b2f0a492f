/*
 * Keeps the sky view's star display settings in a state flow and saves each change to shared
 * preferences. The state is filled once, at construction, from the scope's active preferences.
 * Each update method launches a coroutine that copies the new value into the state and then writes
 * it back under the key it was read from.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LogAndStringHelpers

class StarsSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Every read and write below goes through this scope's activePreferences, built from the raw
     * preferences and their sky-view style wrapper.
     */
    val preferenceScope = PreferenceScope(
        defaultPreferences,
        SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    )

    /**
     * When a key is absent, these defaults apply: stars and labels shown, magnitude limit 15, both
     * star sizes 1.
     */
    val uiState = MutableStateFlow(
        StarsSettingsUiState(
            showStars = preferenceScope.activePreferences.getBoolean(
                "v4_preferenceShowStars", true
            ),
            showStarLabels = preferenceScope.activePreferences.getBoolean(
                "ShowLabelsStars", true
            ),
            magnitudeLimit = preferenceScope.activePreferences.getFloat(
                "StarsMagnitudeLimitPreference", 15f
            ),
            relativeStarSize = preferenceScope.activePreferences.getFloat(
                "RelativeStarSize", 1f
            ),
            absoluteStarSize = preferenceScope.activePreferences.getFloat(
                "AbsoluteStarSize", 1f
            ),
        )
    )
    /**
     * Read-only view for observers; the update methods change the state and also save the value.
     */
    val uiStateFlow = uiState.asStateFlow()

    fun updateAbsoluteStarSize(absoluteStarSize: Float) {
        viewModelScope.launch {
            // The state changes before the write, so observers see the new value while it is still
            // being stored.
            uiState.update {
                it.copy(absoluteStarSize = absoluteStarSize)
            }
            // The key must match the one read at construction, or the saved size is not restored
            // next time.
            LogAndStringHelpers.putFloatPreference(
                preferenceScope.activePreferences,
                "AbsoluteStarSize",
                absoluteStarSize,
            )
        }
    }

    fun updateMagnitudeLimit(magnitudeLimit: Float) {
        viewModelScope.launch {
            uiState.update {
                it.copy(magnitudeLimit = magnitudeLimit)
            }
            LogAndStringHelpers.putFloatPreference(
                preferenceScope.activePreferences,
                "StarsMagnitudeLimitPreference",
                magnitudeLimit
            )
        }
    }

    fun updateRelativeStarSize(relativeStarSize: Float) {
        viewModelScope.launch {
            uiState.update {
                it.copy(relativeStarSize = relativeStarSize)
            }
            LogAndStringHelpers.putFloatPreference(
                preferenceScope.activePreferences,
                "RelativeStarSize",
                relativeStarSize
            )
        }
    }

    fun updateShowStarLabels(showStarLabels: Boolean) {
        viewModelScope.launch {
            uiState.update {
                it.copy(showStarLabels = showStarLabels)
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            preferenceScope.activePreferences.edit().putBoolean("ShowLabelsStars", showStarLabels).apply()
        }
    }

    fun updateShowStars(showStars: Boolean) {
        viewModelScope.launch {
            uiState.update {
                it.copy(showStars = showStars)
            }
            preferenceScope.activePreferences.edit().putBoolean("v4_preferenceShowStars", showStars,).apply()
        }
    }
}
