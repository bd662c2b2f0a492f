/*
 * Keeps the planisphere label settings as observable state and writes each change back to the
 * injected preferences. The initial state is read from those preferences once, at construction.
 * Each update method launches a coroutine in the view model scope. It first copies the new value
 * into the state flow, so collectors see it, then persists it. Changes made to the preferences
 * elsewhere are never read back into the state.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.di.PlanispherePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlanisphereLabelsSettingsViewModel @Inject constructor(
    @PlanispherePreferences private val preferences: SharedPreferences,
) : ViewModel() {

    /**
     * Each field is seeded from its stored value. The constellation name type falls back to 3 when
     * its key has never been written.
     */
    private val uiState = MutableStateFlow(
        LabelsSettingsUiState(
            showLabels = PreferenceItemCheckBox.ShowLabels.getCurrentValue(preferences),
            labelsAlpha = SkyViewPreferenceValueItem.LabelsAlpha.getCurrentValue(preferences),
            labelSizeObjects = SkyViewPreferenceValueItem.LabelSizeObjects.getCurrentValue(preferences),
            labelSizeConstellations = SkyViewPreferenceValueItem.LabelSizeConstellations.getCurrentValue(preferences),
            labelSizeDirections = SkyViewPreferenceValueItem.LabelSizeDirections.getCurrentValue(preferences),
            constellationNameType = preferences.getInt("ConstellationNameType", 3),
        )
    )

    /**
     * Read-only view for the UI; only the update methods below change it.
     */
    val state: StateFlow<LabelsSettingsUiState> = uiState.asStateFlow()

    fun updateShowLabels(show: Boolean) {
        // Within the launched coroutine, the in-memory state is updated before the preference is
        // written.
        viewModelScope.launch {
            uiState.update { it.copy(showLabels = show) }
            PreferenceItemCheckBox.ShowLabels.setCurrentValue(preferences, show)
        }
    }

    /**
     * Alpha and size values are stored exactly as passed; no range is enforced here.
     */
    fun updateLabelsAlpha(alpha: Float) {
        viewModelScope.launch {
            uiState.update { it.copy(labelsAlpha = alpha) }
            SkyViewPreferenceValueItem.LabelsAlpha.setCurrentValue(preferences, alpha)
        }
    }

    fun updateLabelSizeObjects(value: Float) {
        viewModelScope.launch {
            uiState.update { it.copy(labelSizeObjects = value) }
            SkyViewPreferenceValueItem.LabelSizeObjects.setCurrentValue(preferences, value)
        }
    }

    fun updateLabelSizeConstellations(value: Float) {
        viewModelScope.launch {
            uiState.update { it.copy(labelSizeConstellations = value) }
            SkyViewPreferenceValueItem.LabelSizeConstellations.setCurrentValue(preferences, value)
        }
    }

    fun updateLabelSizeDirections(value: Float) {
        viewModelScope.launch {
            uiState.update { it.copy(labelSizeDirections = value) }
            SkyViewPreferenceValueItem.LabelSizeDirections.setCurrentValue(preferences, value)
        }
    }

    fun updateConstellationNameType(value: Int) {
        viewModelScope.launch {
            uiState.update { it.copy(constellationNameType = value) }
            // Writes under the same raw key used when seeding the state; edit applies the change
            // asynchronously by default.
            preferences.edit { putInt("ConstellationNameType", value) }
        }
    }
}
