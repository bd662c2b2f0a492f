/*
 * Keeps the marker-line toggles in a state flow and mirrors them to shared preferences. On
 * construction the flow holds the state class defaults, then a coroutine replaces them with stored
 * values read through AugmentedPreferenceScope, using the keys declared beside it. Each setter
 * first updates the flow so the screen reacts at once, then queues the write with apply, which
 * returns before the disk write finishes.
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

class AugmentedMarkerLinesSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val preferenceScope = AugmentedPreferenceScope(defaultPreferences)
    /**
     * All reads and writes go through the scope's wrapped preferences, so the other augmented
     * settings view models built from the same instance see the same stored values.
     */
    private val preferences = preferenceScope.activePreferences

    private val mutableUiState = MutableStateFlow(AugmentedMarkerLinesSettingsUiState())
    val uiState: StateFlow<AugmentedMarkerLinesSettingsUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Builds a whole new state instead of copying the current one; each fallback equals
            // the state class default, so a missing key leaves the shown value unchanged.
            mutableUiState.update {
                AugmentedMarkerLinesSettingsUiState(
                    showEcliptic = preferences.getBoolean(PREFERENCE_SHOW_ECLIPTIC, true),
                    showHorizon = preferences.getBoolean(PREFERENCE_SHOW_HORIZON, true),
                    showTopographicHorizon = preferences.getBoolean(PREFERENCE_SHOW_TOPOGRAPHIC_HORIZON, true),
                    fillTopographicHorizon = preferences.getBoolean(PREFERENCE_FILL_TOPOGRAPHIC_HORIZON, true),
                    showLocalMeridian = preferences.getBoolean(PREFERENCE_SHOW_LOCAL_MERIDIAN, false),
                    showCelestialEquator = preferences.getBoolean(PREFERENCE_SHOW_CELESTIAL_EQUATOR, true),
                    showGalacticPlane = preferences.getBoolean(PREFERENCE_SHOW_GALACTIC_PLANE, false),
                )
            }
        }
    }

    /**
     * Sets whether the topographic horizon is drawn filled; this flag is stored separately from
     * showTopographicHorizon.
     */
    fun setFillTopographicHorizon(enabled: Boolean) {
        mutableUiState.update { it.copy(fillTopographicHorizon = enabled) }
        preferences.edit().putBoolean(PREFERENCE_FILL_TOPOGRAPHIC_HORIZON, enabled).apply()
    }


    fun setShowEcliptic(value: Boolean) {
        mutableUiState.update { it.copy(showEcliptic = value) }
        preferences.edit().putBoolean(PREFERENCE_SHOW_ECLIPTIC, value).apply()
    }

    fun setShowHorizon(value: Boolean) {
        mutableUiState.update { it.copy(showHorizon = value) }
        preferences.edit().putBoolean(PREFERENCE_SHOW_HORIZON, value).apply()
    }

    fun setShowTopographicHorizon(value: Boolean) {
        mutableUiState.update { it.copy(showTopographicHorizon = value) }
        preferences.edit().putBoolean(PREFERENCE_SHOW_TOPOGRAPHIC_HORIZON, value).apply()
    }

    fun setShowLocalMeridian(value: Boolean) {
        mutableUiState.update { it.copy(showLocalMeridian = value) }
        preferences.edit().putBoolean(PREFERENCE_SHOW_LOCAL_MERIDIAN, value).apply()
    }

    fun setShowCelestialEquator(value: Boolean) {
        mutableUiState.update { it.copy(showCelestialEquator = value) }
        preferences.edit().putBoolean(PREFERENCE_SHOW_CELESTIAL_EQUATOR, value).apply()
    }

    /**
     * Writes the showGalacticPlane flag under the galactic plane key; the method name differs from
     * the other setters, but it works the same way.
     */
    fun setShowLinesForGalacticPlane(value: Boolean) {
        mutableUiState.update { it.copy(showGalacticPlane = value) }
        preferences.edit().putBoolean(PREFERENCE_SHOW_GALACTIC_PLANE, value).apply()
    }
}
