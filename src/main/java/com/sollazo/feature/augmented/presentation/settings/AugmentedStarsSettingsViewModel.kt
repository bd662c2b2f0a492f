/*
 * Holds the star display settings for the augmented view as a StateFlow and writes each change
 * back to SharedPreferences. The initial state is read synchronously from the preferences when the
 * ViewModel is built, with a fallback default for each key. Each update method launches on
 * viewModelScope, replaces one field in the state and stores the same value under the matching
 * key, so the UI and the stored settings stay in step. Float values go straight through the
 * editor, while Boolean values go through a helper.
 */
package com.sollazo.feature.augmented.presentation.settings

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LogAndStringHelpers

class AugmentedStarsSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val preferenceScope = AugmentedPreferenceScope(defaultPreferences)
    /**
     * Custom getter, so every access asks the preference scope for activePreferences again instead
     * of keeping the instance seen at construction.
     */
    private val preferences: SharedPreferences
        get() = preferenceScope.activePreferences

    /**
     * A key's fallback is used when nothing is stored yet, so a fresh install starts with stars
     * shown and a magnitude limit of 6.
     */
    private val mutableState =
        MutableStateFlow(
            AugmentedStarsSettingsUiState(
                showStars = preferences.getBoolean("v4_preferenceShowStarsAugmented", true),
                showStarLabels = preferences.getBoolean("ShowLabelsStarsAugmented", true),
                magnitudeLimit = preferences.getFloat("StarsMagnitudeLimitPreferenceAugmented", 6f),
                relativeStarSize = preferences.getFloat("RelativeStarSizeAugmented", 1f),
                absoluteStarSize = preferences.getFloat("AbsoluteStarSizeAugmented", 0.56f),
            ),
        )
    val state: StateFlow<AugmentedStarsSettingsUiState> = mutableState.asStateFlow()

    fun updateAbsoluteStarSize(value: Float) {
        viewModelScope.launch {
            // The state changes before the write, so collectors see the new value even though
            // apply() persists it asynchronously.
            mutableState.update { it.copy(absoluteStarSize = value) }
            preferences.edit().putFloat("AbsoluteStarSizeAugmented", value).apply()
        }
    }

    fun updateMagnitudeLimit(value: Float) {
        viewModelScope.launch {
            mutableState.update { it.copy(magnitudeLimit = value) }
            preferences.edit().putFloat("StarsMagnitudeLimitPreferenceAugmented", value).apply()
        }
    }

    fun updateRelativeStarSize(value: Float) {
        viewModelScope.launch {
            mutableState.update { it.copy(relativeStarSize = value) }
            preferences.edit().putFloat("RelativeStarSizeAugmented", value).apply()
        }
    }

    fun updateShowStarLabels(value: Boolean) {
        viewModelScope.launch {
            mutableState.update { it.copy(showStarLabels = value) }
            LogAndStringHelpers.putBooleanPreference(preferences, "ShowLabelsStarsAugmented", value)
        }
    }

    fun updateShowStars(value: Boolean) {
        viewModelScope.launch {
            mutableState.update { it.copy(showStars = value) }
            LogAndStringHelpers.putBooleanPreference(preferences, "v4_preferenceShowStarsAugmented", value)
        }
    }
}
