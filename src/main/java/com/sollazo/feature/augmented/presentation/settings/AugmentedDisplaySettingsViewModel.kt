/*
 * Backs the augmented display settings screen by mirroring five boolean preferences in a state
 * flow. The first init block picks the preference store through AugmentedPreferenceScope. The
 * second loads all five flags from that store once. The setters afterwards change one flag in the
 * flow and queue the matching preference write.
 */
package com.sollazo.feature.augmented.presentation.settings

import kotlinx.coroutines.flow.update
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AugmentedDisplaySettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val preferenceScope: AugmentedPreferenceScope
    private val preferences: SharedPreferences
    private val mutableUiState =
        MutableStateFlow(AugmentedDisplaySettingsUiState())
    val uiState: StateFlow<AugmentedDisplaySettingsUiState> =
        mutableUiState.asStateFlow()

    /**
     * Must stay above the loading init block: Kotlin runs initializers in declaration order, so
     * preferences is assigned before the coroutine reads it.
     */
    init {
        preferenceScope = AugmentedPreferenceScope(defaultPreferences)
        preferences = preferenceScope.activePreferences
    }

    init {
        viewModelScope.launch {
            while (true) {
                val current = mutableUiState.value
                // Missing keys read as false, the same as the UiState defaults, so the loaded
                // state differs from the initial one only where a flag was saved as true.
                val updated = AugmentedDisplaySettingsUiState(
                    showStarsDuringDay = preferences.getBoolean(
                        "v4_preferenceShowStarsDuringDayAugmented",
                        false
                    ),
                    realisticSunMoonBrightness = preferences.getBoolean(
                        "v4_preferenceRealisticSunMoonBrightnessAugmented",
                        false
                    ),
                    flipX = preferences.getBoolean("v4_preferenceFlipXAugmented", false),
                    flipY = preferences.getBoolean("v4_preferenceFlipYAugmented", false),
                    showZodiacalLight = preferences.getBoolean(
                        "v4_preferenceShowZodiacalLightAugmented",
                        false
                    ),
                )
                // If a setter replaced the state after the snapshot, compareAndSet fails and the
                // loop reloads from storage rather than replacing the newer state with stale data.
                if (mutableUiState.compareAndSet(current, updated)) break
            }
        }
    }

    /**
     * Updates the flow first so observers see the new flag at once; apply() then commits the key
     * in memory and writes it to disk in the background. The other two setters use the same order.
     */
    fun setFlipX(value: Boolean) {
        mutableUiState.update { it.copy(flipX = value) }
        preferences.edit().putBoolean("v4_preferenceFlipXAugmented", value).apply()
    }

    fun setFlipY(value: Boolean) {
        mutableUiState.update { it.copy(flipY = value) }
        preferences.edit().putBoolean("v4_preferenceFlipYAugmented", value).apply()
    }

    fun setShowZodiacalLight(value: Boolean) {
        mutableUiState.update { it.copy(showZodiacalLight = value) }
        preferences.edit().putBoolean("v4_preferenceShowZodiacalLightAugmented", value).apply()
    }
}
