/*
 * Keeps the on/off state of the sky-view marker lines and the grid transparency, reading every
 * value once from preferences when constructed and writing each change back. The UI observes
 * uiState. Each update method launches on viewModelScope, changes the in-memory state first and
 * then stores the new value. The equatorial and horizontal grid flags are kept mutually exclusive,
 * both in the state and in storage. Only activePreferences is read or written; it is the wrapped
 * view of the injected SharedPreferences.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MarkerLinesSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every read and write in this class goes through activePreferences, the object returned by
     * SkyViewStylePreferences.wrapPreferences, and never through the raw injected preferences.
     */
    private val preferenceScope = PreferenceScope(
        sourcePreferences = defaultPreferences,
        activePreferences = SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    )

    /**
     * Values are read only here, so later changes made to these keys outside this class do not
     * reach uiState. When a key is missing, the ecliptic and celestial equator default to shown,
     * the other lines and grids default to hidden, and transparency defaults to 0.2.
     */
    private val _uiState = MutableStateFlow(
        MarkerLinesSettingsUiState(
            showEcliptic = preferenceScope.activePreferences.getBoolean("v4_preferenceShowEcliptic", true),
            showHorizon = preferenceScope.activePreferences.getBoolean("PREFERENCE_SHOW_HORIZON", false),
            showLocalMeridian = preferenceScope.activePreferences.getBoolean("PREFERENCE_SHOW_LOCAL_MERIDIAN", false),
            showCelestialEquator = preferenceScope.activePreferences.getBoolean("v4_preferenceShowCelestialEquator", true),
            showGalacticPlane = preferenceScope.activePreferences.getBoolean("v4_preferenceShowGalacticPlane", false),
            showEquatorialGrid = preferenceScope.activePreferences.getBoolean("v4_preferenceShowEquatorialGrid", false),
            showHorizontalGrid = preferenceScope.activePreferences.getBoolean("v4_preferenceShowHorizontalGrid", false),
            gridTransparency = preferenceScope.activePreferences.getFloat("v4_preferenceGridTransparency", 0.2f)
        )
    )
    /**
     * A read-only view of _uiState, so state changes only through the update methods below.
     */
    val uiState: StateFlow<MarkerLinesSettingsUiState> = _uiState.asStateFlow()

    fun updateShowEcliptic(showEcliptic: Boolean) {
        // The state is updated before the write, so observers see the change at once, while
        // apply() writes to storage asynchronously.
        viewModelScope.launch {
            _uiState.update { it.copy(showEcliptic = showEcliptic) }

            // Persist

            preferenceScope.activePreferences.edit().putBoolean("v4_preferenceShowEcliptic", showEcliptic).apply()
        }
    }

    fun updateShowHorizon(showHorizon: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(showHorizon = showHorizon) }

            // Persist

            preferenceScope.activePreferences.edit().putBoolean("PREFERENCE_SHOW_HORIZON", showHorizon).apply()
        }
    }

    fun updateShowLocalMeridian(showLocalMeridian: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(showLocalMeridian = showLocalMeridian) }

            // Persist

            preferenceScope.activePreferences.edit().putBoolean("PREFERENCE_SHOW_LOCAL_MERIDIAN", showLocalMeridian).apply()
        }
    }

    fun updateShowCelestialEquator(showCelestialEquator: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(showCelestialEquator = showCelestialEquator) }

            // Persist

            preferenceScope.activePreferences.edit().putBoolean("v4_preferenceShowCelestialEquator", showCelestialEquator).apply()
        }
    }

    fun updateShowGalacticPlane(showGalacticPlane: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(showGalacticPlane = showGalacticPlane) }

            // Persist

            preferenceScope.activePreferences.edit().putBoolean("v4_preferenceShowGalacticPlane", showGalacticPlane).apply()
        }
    }

    fun updateShowEquatorialGrid(showEquatorialGrid: Boolean) {
        viewModelScope.launch {
            // Equatorial and horizontal grids are mutually exclusive
            val currentShowHorizontal = _uiState.value.showHorizontalGrid
            // If the horizontal grid is on and the equatorial grid is switched on, the horizontal
            // grid becomes false. If the equatorial grid is switched off, the horizontal grid
            // keeps its current value.
            val newShowHorizontal = if (showEquatorialGrid) false else currentShowHorizontal
            _uiState.update { it.copy(showEquatorialGrid = showEquatorialGrid, showHorizontalGrid = newShowHorizontal) }

            // Persist

            val editor = preferenceScope.activePreferences.edit()
            editor.putBoolean("v4_preferenceShowEquatorialGrid", showEquatorialGrid)
            // The horizontal key is written only when enabling, so switching the equatorial grid
            // off leaves the stored horizontal value as it was, matching the state.
            if (showEquatorialGrid) {
                editor.putBoolean("v4_preferenceShowHorizontalGrid", false)
            }
            // Both keys go out in one editor apply, so this path never stores both grids as on.
            editor.apply()
        }
    }

    fun updateShowHorizontalGrid(showHorizontalGrid: Boolean) {
        viewModelScope.launch {
            // Equatorial and horizontal grids are mutually exclusive
            val currentShowEquatorial = _uiState.value.showEquatorialGrid
            // This mirrors updateShowEquatorialGrid: turning the horizontal grid on forces the
            // equatorial grid off, and turning it off leaves the equatorial grid unchanged.
            val newShowEquatorial = if (showHorizontalGrid) false else currentShowEquatorial
            _uiState.update { it.copy(showHorizontalGrid = showHorizontalGrid, showEquatorialGrid = newShowEquatorial) }

            // Persist

            val editor = preferenceScope.activePreferences.edit()
            editor.putBoolean("v4_preferenceShowHorizontalGrid", showHorizontalGrid)
            if (showHorizontalGrid) {
                editor.putBoolean("v4_preferenceShowEquatorialGrid", false)
            }
            editor.apply()
        }
    }

    /**
     * The value is stored as given, with no range check here. Each call logs and writes once, so a
     * continuously dragged slider produces one log line and one write for each change.
     */
    fun updateGridTransparency(gridTransparency: Float) {
        viewModelScope.launch {
            timber.log.Timber.tag("GridTransparency").d("Saving gridTransparency: $gridTransparency")
            _uiState.update { it.copy(gridTransparency = gridTransparency) }

            // Persist
            unnamed.LogAndStringHelpers.putFloatPreference(preferenceScope.activePreferences, "v4_preferenceGridTransparency", gridTransparency)
        }
    }
}
