/*
 * Holds the sky view label settings as a StateFlow of LabelsSettingsUiState and saves each change
 * to shared preferences. The state is seeded once at construction from activePreferences of a
 * PreferenceScope, with a fallback for any missing key. Each update method copies the new value
 * into the state and writes it back under the same key it was read from, so the next instance
 * reloads it. The setters need no particular order, since each touches only its own field and key.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LabelsSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * All reads and writes below go through activePreferences of this scope, which receives both
     * the default preferences and the SkyViewStylePreferences wrapper around them.
     */
    private val preferenceScope = PreferenceScope(
        defaultPreferences,
        SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    )

    /**
     * These key strings must match the ones the update methods write, or saved values would not
     * come back on reload. On an empty store every fallback applies: labels shown, alpha 100 and
     * direction labels at size 0.8.
     */
    private val mutableUiState: MutableStateFlow<LabelsSettingsUiState> =
        MutableStateFlow(
            LabelsSettingsUiState(
                showLabels = preferenceScope.activePreferences.getBoolean(
                    "ShowLabels",
                    true
                ),
                labelsAlpha = preferenceScope.activePreferences.getFloat("LabelsAlpha", 100f),
                labelSizeObjects = preferenceScope.activePreferences.getFloat(
                    "LabelSizeObjects",
                    1f
                ),
                labelSizeConstellations = preferenceScope.activePreferences.getFloat(
                    "LabelSizeConstellations",
                    1f
                ),
                labelSizeDirections = preferenceScope.activePreferences.getFloat(
                    "LabelSizeDirections",
                    0.8f
                ),
                constellationNameType = preferenceScope.activePreferences.getInt(
                    "ConstellationNameType",
                    3
                ),
            )
        )

    val uiState: StateFlow<LabelsSettingsUiState> = mutableUiState.asStateFlow()

    fun updateShowLabels(showLabels: Boolean) {
        // The state changes before the preference write, so collectors of uiState see the new
        // value even if saving is slow. The core-ktx edit block applies asynchronously by default.
        viewModelScope.launch {
            mutableUiState.update { currentState ->
                currentState.copy(showLabels = showLabels)
            }
            preferenceScope.activePreferences.edit { putBoolean("ShowLabels", showLabels) }
        }
    }

    fun updateLabelsAlpha(labelsAlpha: Float) {
        viewModelScope.launch {
            mutableUiState.update { currentState ->
                currentState.copy(labelsAlpha = labelsAlpha)
            }
            // Values are stored as given with no range check, so whatever the caller passes is
            // what the next load returns.
            preferenceScope.activePreferences.edit { putFloat("LabelsAlpha", labelsAlpha) }
        }
    }

    fun updateLabelSizeObjects(labelSizeObjects: Float) {
        viewModelScope.launch {
            mutableUiState.update { currentState ->
                currentState.copy(labelSizeObjects = labelSizeObjects)
            }
            preferenceScope.activePreferences.edit { putFloat("LabelSizeObjects", labelSizeObjects) }
        }
    }

    fun updateLabelSizeConstellations(labelSizeConstellations: Float) {
        viewModelScope.launch {
            mutableUiState.update { currentState ->
                currentState.copy(labelSizeConstellations = labelSizeConstellations)
            }
            preferenceScope.activePreferences.edit {
                putFloat(
                    "LabelSizeConstellations",
                    labelSizeConstellations
                )
            }
        }
    }

    fun updateLabelSizeDirections(labelSizeDirections: Float) {
        viewModelScope.launch {
            mutableUiState.update { currentState ->
                currentState.copy(labelSizeDirections = labelSizeDirections)
            }
            preferenceScope.activePreferences.edit {
                putFloat(
                    "LabelSizeDirections",
                    labelSizeDirections
                )
            }
        }
    }

    /**
     * The type is saved as a raw Int, and any value is accepted and later restored unchanged. The
     * 3 above is used only when the key is missing.
     */
    fun updateConstellationNameType(constellationNameType: Int) {
        viewModelScope.launch {
            mutableUiState.update { currentState ->
                currentState.copy(constellationNameType = constellationNameType)
            }
            preferenceScope.activePreferences.edit {
                putInt(
                    "ConstellationNameType",
                    constellationNameType
                )
            }
        }
    }
}
