/*
 * Loads the satellite display options from preferences into a state flow and writes each user
 * change back. The preferences object is taken from AugmentedPreferenceScope once, at
 * construction, so every read and write in this instance goes to that same store. Each setter
 * updates uiState first and then persists the value, so the screen reflects the change before the
 * write is queued.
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

class AugmentedSatelliteSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val preferenceScope = AugmentedPreferenceScope(defaultPreferences)
    /**
     * Captured once. The reset view model looks up activePreferences at each reset, but this
     * instance keeps using this store for its whole lifetime.
     */
    private val preferences = preferenceScope.activePreferences

    /**
     * Holds the UiState defaults until the init block replaces them with stored values.
     */
    private val _uiState = MutableStateFlow(AugmentedSatelliteSettingsUiState())
    val uiState: StateFlow<AugmentedSatelliteSettingsUiState> = _uiState.asStateFlow()

    /**
     * Each getter's fallback equals the matching UiState default, so an absent key leaves that
     * field unchanged. For example, if SatelliteUniformMagnitudeValueAugmented is missing, the
     * value stays 3.0.
     */
    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    showSatellites = preferences.getBoolean(
                        "v4_preferenceShowArtificialSatellitesAugmented",
                        true
                    ),
                    showAsSymbols = preferences.getBoolean(
                        "ShowArtificialSatellitesAsSymbolsAugmented",
                        false
                    ),
                    showUniformMagnitude = preferences.getBoolean(
                        "ShowSatellitesUniformMagnitudeAugmented",
                        false
                    ),
                    uniformMagnitudeValue = preferences.getFloat(
                        "SatelliteUniformMagnitudeValueAugmented",
                        3.0f
                    ),
                    showSatelliteLabels = preferences.getBoolean("ShowSatelliteLabelsAugmented", true)
                )
            }
        }
    }


    /**
     * apply updates memory immediately and writes to disk asynchronously, so rapid toggles do not
     * block the caller. The key must match the one read in init and the one written by the reset
     * view model.
     */
    fun setShowSatellites(value: Boolean) {
        _uiState.update { it.copy(showSatellites = value) }
        preferences.edit().putBoolean("v4_preferenceShowArtificialSatellitesAugmented", value).apply()
    }

    fun setShowAsSymbols(value: Boolean) {
        _uiState.update { it.copy(showAsSymbols = value) }
        preferences.edit().putBoolean("ShowArtificialSatellitesAsSymbolsAugmented", value).apply()
    }

    fun setShowUniformMagnitude(value: Boolean) {
        _uiState.update { it.copy(showUniformMagnitude = value) }
        preferences.edit().putBoolean("ShowSatellitesUniformMagnitudeAugmented", value).apply()
    }

    /**
     * The value is stored exactly as given, with no range check, so any limits must come from the
     * calling control.
     */
    fun setUniformMagnitudeValue(value: Float) {
        _uiState.update { it.copy(uniformMagnitudeValue = value) }
        preferences.edit().putFloat("SatelliteUniformMagnitudeValueAugmented", value).apply()
    }

    fun setShowSatelliteLabels(value: Boolean) {
        _uiState.update { it.copy(showSatelliteLabels = value) }
        preferences.edit().putBoolean("ShowSatelliteLabelsAugmented", value).apply()
    }
}
