/*
 * Holds the planisphere's on/off settings for reference lines, grids and the horizon, and writes
 * each change back to SharedPreferences. The view model reads every flag once from the preferences
 * when it is built and exposes them as one immutable state object through a StateFlow. Each setter
 * launches a coroutine in viewModelScope that first replaces the flag in the state and then stores
 * the same value under its PreferenceItemCheckBox key. Turning the topographic horizon off also
 * clears its fill flag, so the two stay consistent.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.di.PlanispherePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlanisphereMarkerLinesSettingsViewModel @Inject constructor(
    @PlanispherePreferences private val preferences: SharedPreferences
) : ViewModel() {

    /**
     * Snapshot of the stored preferences taken at construction; nothing here listens for later
     * changes made elsewhere, so only the setters below change this state after it is built.
     */
    private val uiState = MutableStateFlow(MarkerLinesSettingsUiState(
        showEcliptic = PreferenceItemCheckBox.ShowEcliptic.getCurrentValue(preferences),
        showHorizon = PreferenceItemCheckBox.ShowHorizon.getCurrentValue(preferences),
        showLocalMeridian = PreferenceItemCheckBox.ShowLocalMeridian.getCurrentValue(preferences),
        showCelestialEquator = PreferenceItemCheckBox.ShowCelestialEquator.getCurrentValue(preferences),
        showGalacticPlane = PreferenceItemCheckBox.ShowGalacticPlane.getCurrentValue(preferences),
        showTopographicHorizon = PreferenceItemCheckBox.ShowTopographicHorizon.getCurrentValue(preferences),
        fillTopographicHorizon = PreferenceItemCheckBox.FillTopographicHorizon.getCurrentValue(preferences),
        showEquatorialGrid = PreferenceItemCheckBox.ShowEquatoriallGrid.getCurrentValue(preferences),
        showHorizontalGrid = PreferenceItemCheckBox.ShowHorizontalGrid.getCurrentValue(preferences)
    ))

    /**
     * Read-only view for the UI; all writes go through the update functions so state and
     * preferences change together.
     */
    val uiStateFlow: StateFlow<MarkerLinesSettingsUiState> = uiState.asStateFlow()

    /**
     * Takes no argument and always stores false, for both the state and the preference, whatever
     * the current value is.
     */
    fun updateFillTopographicHorizon() {
        viewModelScope.launch {
            // update applies the copy as an atomic read-modify-write, so concurrent setters
            // changing different fields do not overwrite each other.
            uiState.update { old -> old.copy(fillTopographicHorizon = false) }
            PreferenceItemCheckBox.FillTopographicHorizon.setCurrentValue(preferences, false)
        }
    }

    fun updateShowCelestialEquator(showCelestialEquator: Boolean) {
        viewModelScope.launch {
            // The state is updated before the preference is written, so collectors see the new
            // value without waiting on storage.
            uiState.update { old -> old.copy(showCelestialEquator = showCelestialEquator) }
            PreferenceItemCheckBox.ShowCelestialEquator.setCurrentValue(preferences, showCelestialEquator)
        }
    }

    fun updateShowEcliptic(showEcliptic: Boolean) {
        viewModelScope.launch {
            uiState.update { old -> old.copy(showEcliptic = showEcliptic) }
            PreferenceItemCheckBox.ShowEcliptic.setCurrentValue(preferences, showEcliptic)
        }
    }

    fun updateShowEquatorialGrid(showEquatorialGrid: Boolean) {
        viewModelScope.launch {
            uiState.update { old -> old.copy(showEquatorialGrid = showEquatorialGrid) }
            // The key object is named ShowEquatoriallGrid while the state field is
            // showEquatorialGrid; both refer to the same setting here.
            PreferenceItemCheckBox.ShowEquatoriallGrid.setCurrentValue(preferences, showEquatorialGrid)
        }
    }

    fun updateShowGalacticPlane(showGalacticPlane: Boolean) {
        viewModelScope.launch {
            uiState.update { old -> old.copy(showGalacticPlane = showGalacticPlane) }
            PreferenceItemCheckBox.ShowGalacticPlane.setCurrentValue(preferences, showGalacticPlane)
        }
    }

    fun updateShowHorizon(showHorizon: Boolean) {
        viewModelScope.launch {
            uiState.update { old -> old.copy(showHorizon = showHorizon) }
            PreferenceItemCheckBox.ShowHorizon.setCurrentValue(preferences, showHorizon)
        }
    }

    fun updateShowHorizontalGrid(showHorizontalGrid: Boolean) {
        viewModelScope.launch {
            uiState.update { old -> old.copy(showHorizontalGrid = showHorizontalGrid) }
            PreferenceItemCheckBox.ShowHorizontalGrid.setCurrentValue(preferences, showHorizontalGrid)
        }
    }

    fun updateShowLocalMeridian(showLocalMeridian: Boolean) {
        viewModelScope.launch {
            uiState.update { old -> old.copy(showLocalMeridian = showLocalMeridian) }
            PreferenceItemCheckBox.ShowLocalMeridian.setCurrentValue(preferences, showLocalMeridian)
        }
    }

    /**
     * For example, passing false sets showTopographicHorizon and fillTopographicHorizon to false,
     * while passing true leaves the fill flag as it was.
     */
    fun updateShowTopographicHorizon(showTopographicHorizon: Boolean) {
        viewModelScope.launch {
            uiState.update { old -> old.copy(showTopographicHorizon = showTopographicHorizon) }
            PreferenceItemCheckBox.ShowTopographicHorizon.setCurrentValue(preferences, showTopographicHorizon)

            // Filling only makes sense while the topographic horizon is shown
            if (!showTopographicHorizon) {
                // Starts its own coroutine in viewModelScope rather than running inline, so the
                // fill flag is cleared in a separate state update.
                updateFillTopographicHorizon()
            }
        }
    }
}
