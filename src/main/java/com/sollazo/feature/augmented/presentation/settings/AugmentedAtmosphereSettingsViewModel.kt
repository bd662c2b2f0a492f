/*
 * Loads six atmosphere settings from the SharedPreferences that AugmentedPreferenceScope exposes
 * into a StateFlow of AugmentedAtmosphereSettingsUiState, and writes each change back. Every
 * setter first replaces the matching field in the state, so collectors see it at once, and then
 * stores the value under its key. The init coroutine overwrites the data-class defaults with the
 * stored values. resetSlidersToDefaults restores only the three Float fields, in the state and in
 * storage.
 */
package com.sollazo.feature.augmented.presentation.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AugmentedAtmosphereSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * preferences below is activePreferences read once here; the init load and every setter use
     * that instance.
     */
    private val preferenceScope = AugmentedPreferenceScope(defaultPreferences)
    private val preferences = preferenceScope.activePreferences

    /**
     * Starts from the data-class defaults, which equal the getter fallbacks in init, so a missing
     * key gives the same value before and after the load.
     */
    private val _uiState = MutableStateFlow(AugmentedAtmosphereSettingsUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val showAtmosphere = preferences.getBoolean(KEY_SHOW_ATMOSPHERE, true)
            val showClouds = preferences.getBoolean(KEY_SHOW_CLOUDS, false)
            // Four keys are literals repeated in the load, the setters and the reset, so a rename
            // must change every copy or the value stops round-tripping.
            val lightPollution = preferences.getFloat("LightPollutionAugmented", 0f)
            val hazeBrightness = preferences.getFloat("HazeBrightnessAugmented", 25f)
            val setElevationFromLocation = preferences.getBoolean("v4_preferenceSetElevationFromLocationAugmented", true)
            val observerElevation = preferences.getFloat("ObserverElevationAugmented", 0f)

            _uiState.update {
                it.copy(
                    showAtmosphere = showAtmosphere,
                    showClouds = showClouds,
                    lightPollution = lightPollution,
                    hazeBrightness = hazeBrightness,
                    setElevationFromLocation = setElevationFromLocation,
                    observerElevation = observerElevation
                )
            }
        }
    }

    /**
     * Only the three sliders go back to 0, 25 and 0; both toggles keep their values.
     */
    fun resetSlidersToDefaults() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    lightPollution = 0f,
                    hazeBrightness = 25f,
                    observerElevation = 0f
                )
            }
            // Reads activePreferences again at call time rather than using the preferences field;
            // the edit block uses apply, as the KTX default does.
            val activePrefs = preferenceScope.activePreferences
            activePrefs.edit {
                putFloat("LightPollutionAugmented", 0f)
                putFloat("HazeBrightnessAugmented", 25f)
                putFloat("ObserverElevationAugmented", 0f)
            }
        }
    }

    companion object {
        private const val KEY_SHOW_ATMOSPHERE = "v4_preferenceShowAtmosphereAugmented"
        private const val KEY_SHOW_CLOUDS = "v4_preferenceShowCloudsAugmented"
    }

    /**
     * Setters update the state before storage; apply() changes the in-memory preferences at once
     * and writes to disk in the background.
     */
    fun setShowAtmosphere(value: Boolean) {
        _uiState.update { it.copy(showAtmosphere = value) }
        preferences.edit().putBoolean(KEY_SHOW_ATMOSPHERE, value).apply()
    }

    fun setElevationFromLocation(value: Boolean) {
        _uiState.update { it.copy(setElevationFromLocation = value) }
        preferences.edit().putBoolean("v4_preferenceSetElevationFromLocationAugmented", value).apply()
    }

    fun setLightPollution(value: Float) {
        _uiState.update { it.copy(lightPollution = value) }
        preferences.edit().putFloat("LightPollutionAugmented", value).apply()
    }

    fun setHazeBrightness(value: Float) {
        _uiState.update { it.copy(hazeBrightness = value) }
        preferences.edit().putFloat("HazeBrightnessAugmented", value).apply()
    }

    fun setObserverElevation(value: Float) {
        _uiState.update { it.copy(observerElevation = value) }
        preferences.edit().putFloat("ObserverElevationAugmented", value).apply()
    }
}
