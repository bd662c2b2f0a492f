/*
 * Keeps the augmented label settings screen in step with five stored values: one visibility flag,
 * an alpha and three size factors. The store comes from AugmentedPreferenceScope in the first init
 * block. The second block loads all values into the state flow once. Each setter then updates one
 * field of the flow before queuing a write under the same key that field was loaded from.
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
class AugmentedLabelsSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val preferenceScope: AugmentedPreferenceScope
    private val preferences: SharedPreferences
    private val mutableUiState =
        MutableStateFlow(AugmentedLabelsSettingsUiState())
    val uiState: StateFlow<AugmentedLabelsSettingsUiState> =
        mutableUiState.asStateFlow()

    /**
     * Runs before the loading block because initializers run in declaration order; moving it below
     * would let the coroutine read preferences before assignment.
     */
    init {
        preferenceScope = AugmentedPreferenceScope(defaultPreferences)
        preferences = preferenceScope.activePreferences
    }

    init {
        viewModelScope.launch {
            while (true) {
                val current = mutableUiState.value
                // The fallback values repeat the UiState defaults (true, 87, 1.3, 1, 1), so an
                // empty store yields a state equal to the initial one.
                val updated = AugmentedLabelsSettingsUiState(
                    showLabels = preferences.getBoolean("v4_preferenceShowLabelsAugmented", true),
                    labelsAlpha = preferences.getFloat("LabelsAlphaAugmented", 87f),
                    labelSizeObjects = preferences.getFloat("LabelSizeObjectsAugmented", 1.3f),
                    labelSizeConstellations = preferences.getFloat(
                        "LabelSizeConstellationsAugmented",
                        1f
                    ),
                    labelSizeDirections = preferences.getFloat("LabelSizeDirectionsAugmented", 1f),
                )
                // Retries the load when a setter changed the state after the snapshot, so that
                // change is not replaced by an older read.
                if (mutableUiState.compareAndSet(current, updated)) break
            }
        }
    }

    fun setShowLabels(value: Boolean) {
        mutableUiState.update { it.copy(showLabels = value) }
        preferences.edit().putBoolean("v4_preferenceShowLabelsAugmented", value).apply()
    }

    /**
     * Stored as given, with no scaling or clamping, so the value passed in is exactly what the
     * next load returns.
     */
    fun setLabelsAlpha(value: Float) {
        mutableUiState.update { it.copy(labelsAlpha = value) }
        preferences.edit().putFloat("LabelsAlphaAugmented", value).apply()
    }

    /**
     * Each size setter writes its own key and keeps the factor as passed, so 1.3 is stored and
     * reloaded as 1.3.
     */
    fun setLabelSizeObjects(value: Float) {
        mutableUiState.update { it.copy(labelSizeObjects = value) }
        preferences.edit().putFloat("LabelSizeObjectsAugmented", value).apply()
    }

    fun setLabelSizeConstellations(value: Float) {
        mutableUiState.update { it.copy(labelSizeConstellations = value) }
        preferences.edit().putFloat("LabelSizeConstellationsAugmented", value).apply()
    }

    fun setLabelSizeDirections(value: Float) {
        mutableUiState.update { it.copy(labelSizeDirections = value) }
        preferences.edit().putFloat("LabelSizeDirectionsAugmented", value).apply()
    }
}
