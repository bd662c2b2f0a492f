/*
 * Keeps the planisphere's constellation display settings as observable UI state and mirrors each
 * change into the injected preferences. At construction the stored values are read once into the
 * state. After that, each setter first updates the state and then writes the same value back, so
 * the screen and the stored settings stay aligned.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollazo.mobileobservatorypro.di.PlanispherePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlanisphereConstellationSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    @PlanispherePreferences sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Kept as a property because a plain constructor parameter can't be reached from the setters.
     */
    private val preferences = sharedPreferences

    /**
     * Starts from the data class defaults, which collectors see until loadSettings replaces them.
     */
    private val _state = MutableStateFlow(PlanisphereConstellationSettingsUiState())
    /**
     * Read-only view for the UI; only this class's methods change the value.
     */
    val state: StateFlow<PlanisphereConstellationSettingsUiState> = _state.asStateFlow()

    /**
     * Runs once per ViewModel instance, so stored values are read only at creation.
     */
    init {
        loadSettings()
    }

    private fun loadSettings() {
        // Tied to viewModelScope, so the load is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            _state.update {
                // Replaces all six fields in one atomic update; numeric values are truncated by
                // toInt, so a stored 179.8 becomes 179.
                it.copy(
                    showLines = PreferenceItemCheckBox.ShowConstellationLines.getCurrentValue(preferences),
                    linesAlpha = SkyViewPreferenceValueItem.ConstellationLinesAlpha.getCurrentValue(preferences).toInt(),
                    showBoundaries = PreferenceItemCheckBox.ShowConstellationBoundaries.getCurrentValue(preferences),
                    boundariesAlpha = SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.getCurrentValue(preferences).toInt(),
                    showArts = PreferenceItemCheckBox.ShowConstellationArts.getCurrentValue(preferences),
                    artsBrightness = SkyViewPreferenceValueItem.ConstellationArtsBrightness.getCurrentValue(preferences).toInt()
                )
            }
        }
    }

    /**
     * State changes before the preference write, and every setter below follows this order.
     */
    fun setShowLines(value: Boolean) {
        _state.update { it.copy(showLines = value) }
        PreferenceItemCheckBox.ShowConstellationLines.setCurrentValue(preferences, value)
    }

    /**
     * No range is enforced: any Int the caller passes is stored as it is.
     */
    fun setLinesAlpha(value: Int) {
        _state.update { it.copy(linesAlpha = value) }
        // Stored as a Float, e.g. 180 becomes 180f, and loadSettings turns it back into an Int.
        SkyViewPreferenceValueItem.ConstellationLinesAlpha.setCurrentValue(preferences, value.toFloat())
    }

    fun setShowBoundaries(value: Boolean) {
        _state.update { it.copy(showBoundaries = value) }
        PreferenceItemCheckBox.ShowConstellationBoundaries.setCurrentValue(preferences, value)
    }

    fun setBoundariesAlpha(value: Int) {
        _state.update { it.copy(boundariesAlpha = value) }
        SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.setCurrentValue(preferences, value.toFloat())
    }

    fun setShowArts(value: Boolean) {
        _state.update { it.copy(showArts = value) }
        PreferenceItemCheckBox.ShowConstellationArts.setCurrentValue(preferences, value)
    }

    fun setArtsBrightness(value: Int) {
        _state.update { it.copy(artsBrightness = value) }
        SkyViewPreferenceValueItem.ConstellationArtsBrightness.setCurrentValue(preferences, value.toFloat())
    }
}
