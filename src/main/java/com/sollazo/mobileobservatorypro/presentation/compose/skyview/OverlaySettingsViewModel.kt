/*
 * Holds the overlay brightness for the settings panel as a state flow. On creation it reads the
 * current value through SkyViewPreferenceValueItem.OverlayBrightness from the style-wrapped
 * preferences, and slider changes then replace the brightness field in that state.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.SkyViewPreferenceValueItem

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OverlaySettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Only activePreferences, the SkyViewStylePreferences wrapper around the injected preferences,
     * is kept, and the brightness is read through it.
     */
    private val preferences: SharedPreferences = PreferenceScope(
        sourcePreferences = defaultPreferences,
        activePreferences = SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    ).activePreferences

    private val mutableUiState = MutableStateFlow(OverlaySettingsUiState())
    val uiState: StateFlow<OverlaySettingsUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The loaded value replaces the whole state, so the flow holds the default 100 until
            // this coroutine runs.
            mutableUiState.update {
                OverlaySettingsUiState(
                    overlayBrightness = SkyViewPreferenceValueItem.OverlayBrightness.getCurrentValue(preferences)
                )
            }
        }
    }

    /**
     * Changes here go only to the state flow.
     */
    fun onBrightnessChanged(value: Float) {
        mutableUiState.update { it.copy(overlayBrightness = value) }
    }
}
