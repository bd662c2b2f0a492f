/*
 * Keeps the Telrad circle settings for the augmented view: a show flag and three circle values.
 * The state starts from the data-class defaults, and an init coroutine then replaces it with the
 * stored values. Those stored values use the same numbers as fallbacks, so nothing visibly changes
 * when no settings are stored. Setters update the state and write their key at once on the calling
 * thread. resetToDefaults launches a coroutine that restores both the state and all four keys.
 */
package com.sollazo.feature.augmented.presentation.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AugmentedTelradSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val preferenceScope = AugmentedPreferenceScope(defaultPreferences)
    /**
     * Resolved once at construction and reused by the setters and the init load.
     */
    private val preferences: SharedPreferences = preferenceScope.activePreferences

    private val mutableState = MutableStateFlow(AugmentedTelradSettingsUiState())
    val state: StateFlow<AugmentedTelradSettingsUiState> = mutableState.asStateFlow()

    init {
        // Until this coroutine runs, collectors see the defaults from the data class.
        viewModelScope.launch {
            mutableState.update {
                AugmentedTelradSettingsUiState(
                    showTelradCircles = preferences.getBoolean("v4_preferenceShowTelradAugmented", false),
                    telradCircle1 = preferences.getFloat("TelradCircle1Augmented", 0.5f),
                    telradCircle2 = preferences.getFloat("TelradCircle2Augmented", 1.0f),
                    telradCircle3 = preferences.getFloat("TelradCircle3Augmented", 2.0f),
                )
            }
        }
    }

    fun resetToDefaults() {
        viewModelScope.launch {
            mutableState.update {
                AugmentedTelradSettingsUiState(
                    showTelradCircles = false,
                    telradCircle1 = 0.5f,
                    telradCircle2 = 1.0f,
                    telradCircle3 = 2.0f
                )
            }
            // The core-ktx edit block writes all four keys through one editor and applies them
            // together. It reads activePreferences from the scope again rather than using the
            // field captured above.
            preferenceScope.activePreferences.edit {
                putBoolean("v4_preferenceShowTelradAugmented", false)
                putFloat("TelradCircle1Augmented", 0.5f)
                putFloat("TelradCircle2Augmented", 1.0f)
                putFloat("TelradCircle3Augmented", 2.0f)
            }
        }
    }

    companion object

    fun setShowTelradCircles(value: Boolean) {
        mutableState.update { it.copy(showTelradCircles = value) }
        preferences.edit().putBoolean("v4_preferenceShowTelradAugmented", value).apply()
    }

    fun setTelradCircle1(value: Float) {
        mutableState.update { it.copy(telradCircle1 = value) }
        preferences.edit().putFloat("TelradCircle1Augmented", value).apply()
    }

    fun setTelradCircle2(value: Float) {
        mutableState.update { it.copy(telradCircle2 = value) }
        preferences.edit().putFloat("TelradCircle2Augmented", value).apply()
    }

    fun setTelradCircle3(value: Float) {
        mutableState.update { it.copy(telradCircle3 = value) }
        preferences.edit().putFloat("TelradCircle3Augmented", value).apply()
    }
}
