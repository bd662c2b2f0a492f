/*
 * Exposes visual-effects settings as a StateFlow and writes changes back to the wrapped sky-view
 * preferences. The state starts from the UiState defaults, then a coroutine launched in init
 * replaces all six fields with stored values. Each setter updates the flow first and then persists
 * the same value. Only sun flare, moon flare and exposure compensation have setters here; the
 * other three fields are only loaded.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for Visual Effects Settings screen.
 * Manages visibility toggles for sky visual effects (lens flare, clouds, oversized sun/moon).
 */
@HiltViewModel
class VisualEffectsSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * All reads and writes use the preferences returned by
     * SkyViewStylePreferences.wrapPreferences, not the injected defaults; only that wrapped object
     * is kept.
     */
    private val preferences = PreferenceScope(
        sourcePreferences = defaultPreferences,
        activePreferences = SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    ).activePreferences

    /**
     * Holds the data-class defaults until the init coroutine copies in the stored values.
     */
    private val _uiState = MutableStateFlow(VisualEffectsSettingsUiState())

    /**
     * StateFlow emitting the current visual effects settings state.
     */
    val uiState: StateFlow<VisualEffectsSettingsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A single update sets all six loaded fields, so collectors get them in one emission.
            _uiState.update {
                it.copy(
                    showSunFlare = PreferenceItemCheckBox.ShowSunLensFlare.getCurrentValue(preferences),
                    showMoonFlare = PreferenceItemCheckBox.ShowMoonLensFlare.getCurrentValue(preferences),
                    showClouds = PreferenceItemCheckBox.ShowClouds.getCurrentValue(preferences),
                    showOversizedSunMoon = PreferenceItemCheckBox.ShowOversizedSunMoon.getCurrentValue(preferences),
                    exposureCompensation = SkyViewPreferenceValueItem.ExposureCompensation.getCurrentValue(preferences),
                    starFieldDepth = SkyViewPreferenceValueItem.StarFieldDepth.getCurrentValue(preferences)
                )
            }
        }
    }

    /**
     * Updates lens flare visibility for the sun.
     */
    fun setShowSunLensFlare(show: Boolean) {
        // Runs directly on the caller's thread, not in viewModelScope, so the flow changes before
        // the preference write.
        _uiState.update { it.copy(showSunFlare = show) }
        PreferenceItemCheckBox.ShowSunLensFlare.setCurrentValue(preferences, show)
    }

    /**
     * Updates lens flare visibility for the moon.
     */
    fun setShowMoonLensFlare(show: Boolean) {
        _uiState.update { it.copy(showMoonFlare = show) }
        PreferenceItemCheckBox.ShowMoonLensFlare.setCurrentValue(preferences, show)
    }

    /**
     * Updates the exposure compensation, clamped to [-2, 2].
     */
    fun setExposureCompensation(exposureCompensation: Float) {
        // Example: 3.5 becomes 2.0 and -5.0 becomes -2.0; the clamped value is both shown and
        // stored.
        val clamped = exposureCompensation.coerceIn(-2.0f, 2.0f)
        _uiState.update { it.copy(exposureCompensation = clamped) }
        SkyViewPreferenceValueItem.ExposureCompensation.setCurrentValue(preferences, clamped)
    }

}
