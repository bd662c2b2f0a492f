/*
 * A view model for the artificial satellite settings, backed by preferences. It reads the master
 * switch and the set of enabled satellite groups once, at construction, from the wrapped
 * `activePreferences`. It then exposes them as a read-only `StateFlow`. Each public method
 * launches a coroutine on `viewModelScope`. It first replaces the UI state and then writes the
 * same values to `activePreferences`, so the screen and the stored values change together. No
 * preference listener is registered, so the state comes only from that first read and from this
 * class's own updates.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ArtificialSatellitesSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Holds the raw preferences together with the wrapped view from `SkyViewStylePreferences`.
     * Every read and write in this class goes through `activePreferences`, never through
     * `sourcePreferences`.
     */
    private val preferenceScope = PreferenceScope(
        sourcePreferences = defaultPreferences,
        activePreferences = SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    )

    /**
     * Built once from stored values. Later changes made outside this view model do not reach this
     * flow.
     */
    private val mutableUiState = MutableStateFlow(
        ArtificialSatellitesSettingsUiState(
            showArtificialSatellites = PreferenceItemCheckBox.ShowArtificialSatellites.getCurrentValue(
                preferenceScope.activePreferences
            ),
            enabledSatelliteGroups = SatelliteDisplayGroup.loadEnabledGroups(preferenceScope.activePreferences)
        )
    )

    val uiState: StateFlow<ArtificialSatellitesSettingsUiState> =
        mutableUiState.asStateFlow()

    fun updateShowArtificialSatellites(enabled: Boolean) {
        viewModelScope.launch {
            // The state changes before the preference edit, so collectors see the new value at
            // once. The KTX `edit` block applies asynchronously by default.
            mutableUiState.update { state -> state.copy(showArtificialSatellites = enabled) }

            preferenceScope.activePreferences.edit {
                putBoolean(
                    PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString,
                    enabled
                )
            }
        }
    }

    /**
     * Each group is stored as its own boolean under `group.key`. Toggling one group therefore
     * rewrites only that key and leaves the other groups' stored values alone.
     */
    fun updateSatelliteGroup(group: SatelliteDisplayGroup, enabled: Boolean) {
        viewModelScope.launch {
            mutableUiState.update { state ->
                state.copy(
                    enabledSatelliteGroups = if (enabled) {
                        state.enabledSatelliteGroups + group
                    } else {
                        state.enabledSatelliteGroups - group
                    }
                )
            }

            preferenceScope.activePreferences.edit {
                putBoolean(group.key, enabled)
            }
        }
    }

    /**
     * Restores the visible state and the stored values to "everything shown". The state is set
     * whole, not copied, so any field that is not listed here would take the constructor's
     * default.
     */
    fun resetToDefaults() {
        viewModelScope.launch {
            mutableUiState.update {
                ArtificialSatellitesSettingsUiState(
                    showArtificialSatellites = true,
                    enabledSatelliteGroups = SatelliteDisplayGroup.allGroups
                )
            }

            preferenceScope.activePreferences.edit {
                putBoolean(
                    PreferenceItemCheckBox.ShowArtificialSatellites.preferenceString,
                    true
                )

                // Every group key is stored as true, which must match allGroups used for the UI
                // state above.
                SatelliteDisplayGroup.allGroups.forEach { group ->
                    putBoolean(group.key, true)
                }
            }
        }
    }
}
