/*
 * Holds the planisphere's satellite display settings as observable UI state and writes each change
 * back to the injected preferences. On creation it loads the visibility flag and the enabled
 * groups from preferences into the state. Each setter changes the state first and then persists
 * the same value. The UI reads uiState and calls the setters, while only this class writes
 * mutableUiState.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.di.PlanispherePreferences
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.skyview.PreferenceItemCheckBox
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlanisphereSatelliteSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    @PlanispherePreferences private val preferences: SharedPreferences,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(PlanisphereSatelliteSettingsUiState())

    val uiState: StateFlow<PlanisphereSatelliteSettingsUiState> = mutableUiState.asStateFlow()

    init {
        // Loading runs in viewModelScope, so a setter may change the state before this merge
        // lands.
        viewModelScope.launch {
            while (true) {
                val current = mutableUiState.value
                val updated = current.copy(
                    showSatellites = PreferenceItemCheckBox.ShowArtificialSatellites.getCurrentValue(preferences),
                    enabledSatelliteGroups = SatelliteDisplayGroup.loadEnabledGroups(preferences),
                )
                // compareAndSet fails if a setter changed the state since current was read; the
                // loop then rereads both state and preferences rather than overwriting that
                // change.
                if (mutableUiState.compareAndSet(current, updated)) break
            }
        }
    }

    fun setGroupEnabled(group: SatelliteDisplayGroup, enabled: Boolean) {
        while (true) {
            val current = mutableUiState.value
            val groups = if (enabled) {
                current.enabledSatelliteGroups + group
            } else {
                current.enabledSatelliteGroups - group
            }
            // Set plus and minus make a repeated enable or disable leave the set unchanged, though
            // the preference is still written below.
            if (mutableUiState.compareAndSet(current, current.copy(enabledSatelliteGroups = groups))) break
        }
        // Persisted under the group's own key; apply() commits to disk asynchronously.
        preferences.edit().putBoolean(group.key, enabled).apply()
    }

    /** Shows or hides all satellites; the group selection is kept for when they come back. */
    fun setSatelliteVisibility(visible: Boolean) {
        mutableUiState.update { it.copy(showSatellites = visible) }
        // Uses the same preference that the init block reads back.
        preferences.edit().putBoolean(PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString, visible).apply()
    }
}
