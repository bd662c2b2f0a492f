/*
 * Backs the satellite settings screen. The init block loads stored values into one state flow, and
 * each update method changes that state before writing the matching preference. Toggles are
 * written at once. Each magnitude slider keeps a pending value and a job, so rapid changes end in
 * a single write. The flush methods write and clear a pending value and may be called early.
 * onCleared cancels both jobs and then flushes, so a value still waiting is saved.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SatelliteSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
    val premiumNavigationGate: PremiumNavigationGate
) : ViewModel() {

    /**
     * Reads and toggle writes use the preferences field captured below. The flush methods read
     * preferenceScope.activePreferences again on each call.
     */
    private val preferenceScope = PreferenceScope(defaultPreferences, SkyViewStylePreferences.wrapPreferences(defaultPreferences))
    val preferences: SharedPreferences = preferenceScope.activePreferences

    private val _uiState = MutableStateFlow(SatelliteSettingsUiState())
    val uiState: StateFlow<SatelliteSettingsUiState> = _uiState.asStateFlow()

    /**
     * A non-null pending value means a slider change is not yet written. The flush methods treat
     * null as nothing to save, so they can be called at any time.
     */
    private var pendingUniformMagnitude: Float? = null
    private var pendingMagnitudeOffset: Float? = null
    private var uniformMagnitudeJob: Job? = null
    private var magnitudeOffsetJob: Job? = null

    init {
        // Initial setup of state from preferences
        viewModelScope.launch {
            // The copy keeps showPremiumLockedDialog as it was, since that flag is not a
            // preference.
            _uiState.update { currentState ->
                currentState.copy(
                    showSatellites = PreferenceItemCheckBox.ShowArtificialSatellites.getCurrentValue(preferences),
                    enabledSatelliteGroups = SatelliteDisplayGroup.loadEnabledGroups(preferences),
                    showUniformMagnitude = PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.getCurrentValue(preferences),
                    uniformMagnitudeValue = SkyViewPreferenceValueItem.SatelliteUniformMagnitudeValue.getCurrentValue(preferences),
                    magnitudeOffset = SkyViewPreferenceValueItem.SatelliteMagnitudeOffset.getCurrentValue(preferences),
                    showSatelliteLabels = PreferenceItemCheckBox.ShowSatelliteLabels.getCurrentValue(preferences)
                )
            }
        }
    }

    /**
     * Only clears the locked-dialog flag. Every loaded setting stays as it is.
     */
    fun resetUiState() {
        _uiState.update {
            it.copy(showPremiumLockedDialog = false)
        }
    }

    /**
     * Switching satellites on is premium satellite tracking: without access the locked dialog is
     * shown and nothing is stored.
     */
    fun updateShowSatellites(show: Boolean) {
        // Only turning on consults the gate, so turning off always succeeds. On denial the return
        // skips both the state change and the preference write, so the switch keeps its old value.
        if (show && !premiumNavigationGate.checkNavigation("satellites").allowed) {
            _uiState.update { it.copy(showPremiumLockedDialog = true) }
            return
        }
        _uiState.update { it.copy(showSatellites = show) }
        PreferenceItemCheckBox.ShowArtificialSatellites.setCurrentValue(preferences, show)
    }

    /** Turns one display group on or off under the group's own preference key. */
    fun updateSatelliteGroup(group: SatelliteDisplayGroup, enabled: Boolean) {
        _uiState.update {
            // Set plus and minus build a new set, so enabling a group that is already on, or
            // disabling one that is off, leaves the set unchanged.
            it.copy(enabledSatelliteGroups = if (enabled) it.enabledSatelliteGroups + group else it.enabledSatelliteGroups - group)
        }
        // Written as a plain boolean under group.key in the same preferences that
        // SatelliteDisplayGroup.loadEnabledGroups reads at start-up.
        preferences.edit { putBoolean(group.key, enabled) }
    }

    fun updateShowSatelliteLabels(show: Boolean) {
        _uiState.update { it.copy(showSatelliteLabels = show) }
        PreferenceItemCheckBox.ShowSatelliteLabels.setCurrentValue(preferences, show)
    }

    fun updateShowUniformMagnitude(show: Boolean) {
        _uiState.update { it.copy(showUniformMagnitude = show) }
        PreferenceItemCheckBox.ShowSatellitesUniformMagnitude.setCurrentValue(preferences, show)
    }

    // The value is saved after a short delay; a newer value replaces one still waiting
    fun updateUniformMagnitudeValue(value: Float) {
        // State changes at once so the slider follows every move, while the write waits.
        _uiState.update { it.copy(uniformMagnitudeValue = value) }
        pendingUniformMagnitude = value
        // Cancelling the earlier job means only the value that stands for 200 ms is written. For
        // example, 3.0, then 3.5, then 4.0 within 100 ms saves only 4.0, 200 ms after the last
        // move.
        uniformMagnitudeJob?.cancel()
        uniformMagnitudeJob = viewModelScope.launch {
            delay(SAVE_DELAY_MILLIS)
            flushUniformMagnitude()
        }
    }

    // The value is saved after a short delay; a newer value replaces one still waiting
    fun updateMagnitudeOffset(value: Float) {
        _uiState.update { it.copy(magnitudeOffset = value) }
        pendingMagnitudeOffset = value
        // Each slider has its own pending value and job, so the two sliders never cancel each
        // other's writes.
        magnitudeOffsetJob?.cancel()
        magnitudeOffsetJob = viewModelScope.launch {
            delay(SAVE_DELAY_MILLIS)
            flushMagnitudeOffset()
        }
    }

    fun flushMagnitudeOffset() {
        // Returns when nothing is pending, so a second call, or a call after the delayed job ran,
        // writes nothing.
        val value = pendingMagnitudeOffset ?: return
        pendingMagnitudeOffset = null
        // If this is called directly while a delayed job still waits, that job later finds no
        // pending value and skips the write.
        magnitudeOffsetJob = null
        preferenceScope.activePreferences.edit {
            putFloat(SkyViewPreferenceValueItem.SatelliteMagnitudeOffset.getPreferenceKey(), value)
        }
    }

    /**
     * Same rules as flushMagnitudeOffset, applied to the uniform magnitude key.
     */
    fun flushUniformMagnitude() {
        val value = pendingUniformMagnitude ?: return
        pendingUniformMagnitude = null
        uniformMagnitudeJob = null
        preferenceScope.activePreferences.edit {
            putFloat(SkyViewPreferenceValueItem.SatelliteUniformMagnitudeValue.getPreferenceKey(), value)
        }
    }

    override fun onCleared() {
        // Cancelling first stops a delayed job from also reaching its flush call.
        uniformMagnitudeJob?.cancel()
        magnitudeOffsetJob?.cancel()
        // Save values whose delayed write was cancelled above
        flushUniformMagnitude()
        flushMagnitudeOffset()
    }

    companion object {
        /**
         * Quiet time in milliseconds that each slider waits before its value is written.
         */
        private const val SAVE_DELAY_MILLIS = 200L
    }
}
