package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LogAndStringHelpers

/**
 * ViewModel for Telrad Settings screen.
 * Manages Telrad circle visibility and sizes using a StateFlow.
 */
@HiltViewModel
class TelradSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Reads and writes in this class go through the wrapped activePreferences, never through
     * defaultPreferences directly.
     */
    private val startupPreferenceScope = PreferenceScope(
        sourcePreferences = defaultPreferences,
        activePreferences = SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    )
    private val preferences = startupPreferenceScope.activePreferences

    /**
     * State is read synchronously at construction, so the first emission already holds stored
     * values. A missing key falls back to 0.5, 1.0 or 2.0, the same values resetToDefaults writes.
     */
    private val _uiState = MutableStateFlow(
        TelradSettingsUiState(
            showTelradCircles = PreferenceItemCheckBox.ShowTelradCircles.getCurrentValue(preferences),
            telradCircle1 = preferences.getFloat("TelradCircle1", 0.5f),
            telradCircle2 = preferences.getFloat("TelradCircle2", 1.0f),
            telradCircle3 = preferences.getFloat("TelradCircle3", 2.0f)
        )
    )

    /**
     * StateFlow emitting the current Telrad settings state.
     * The initial state is read from the preferences.
     */
    val uiState: StateFlow<TelradSettingsUiState> = _uiState.asStateFlow()

    /**
     * Updates the visibility of Telrad circles.
     * The value is persisted to the preferences.
     */
    fun updateShowTelradCircles(show: Boolean) {
        // viewModelScope runs on the main dispatcher. The state is updated before the preference
        // write, so the UI changes even if persisting lags.
        viewModelScope.launch {
            _uiState.update { it.copy(showTelradCircles = show) }
            PreferenceItemCheckBox.ShowTelradCircles.setCurrentValue(preferences, show)
        }
    }

    /**
     * Updates the size of the first Telrad circle.
     * The value is persisted to the preferences.
     */
    fun updateTelradCircle1(size: Float) {
        viewModelScope.launch {
            _uiState.update { it.copy(telradCircle1 = size) }
            // Key names must match the ones read in the initial state and written by
            // resetToDefaults, or the size is lost on restart.
            LogAndStringHelpers.putFloatPreference(startupPreferenceScope.activePreferences, "TelradCircle1", size)
        }
    }

    /**
     * Updates the size of the second Telrad circle.
     * The value is persisted to the preferences.
     */
    fun updateTelradCircle2(size: Float) {
        viewModelScope.launch {
            _uiState.update { it.copy(telradCircle2 = size) }
            LogAndStringHelpers.putFloatPreference(startupPreferenceScope.activePreferences, "TelradCircle2", size)
        }
    }

    /**
     * Updates the size of the third Telrad circle.
     * The value is persisted to the preferences.
     */
    fun updateTelradCircle3(size: Float) {
        viewModelScope.launch {
            _uiState.update { it.copy(telradCircle3 = size) }
            LogAndStringHelpers.putFloatPreference(startupPreferenceScope.activePreferences, "TelradCircle3", size)
        }
    }

    /**
     * Resets all Telrad settings to default values.
     * The defaults are persisted to the preferences.
     */
    fun resetToDefaults() {
        viewModelScope.launch {
            // Replaces the whole state rather than copying it, so every field returns to its
            // default at once.
            _uiState.update {
                TelradSettingsUiState(
                    showTelradCircles = false,
                    telradCircle1 = 0.5f,
                    telradCircle2 = 1.0f,
                    telradCircle3 = 2.0f
                )
            }
            // The checkbox is written through its own item, not through the editor below, so it is
            // stored separately from the three sizes.
            PreferenceItemCheckBox.ShowTelradCircles.setCurrentValue(preferences, false)
            // The outer apply is Kotlin's scope function. The inner apply() is the editor's, which
            // updates memory at once and writes to disk asynchronously.
            startupPreferenceScope.activePreferences.edit().apply {
                putFloat("TelradCircle1", 0.5f)
                putFloat("TelradCircle2", 1.0f)
                putFloat("TelradCircle3", 2.0f)
                apply()
            }
        }
    }
}
