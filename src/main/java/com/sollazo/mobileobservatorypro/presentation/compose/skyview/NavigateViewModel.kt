/*
 * Keeps the user's default sky view (azimuth, altitude, field of view) in shared preferences and
 * exposes it as NavigateUiState. Construction reads the stored values once. saveDefaultView writes
 * new values and copies the same values into the state.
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

import timber.log.Timber

@HiltViewModel
class NavigateViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * This class reads and writes only activePreferences, the wrapper built from the injected
     * preferences.
     */
    private val preferences = PreferenceScope(
        sourcePreferences = defaultPreferences,
        activePreferences = SkyViewStylePreferences.wrapPreferences(defaultPreferences),
    )

    private val _uiState = MutableStateFlow(NavigateUiState())
    val uiState: StateFlow<NavigateUiState> = _uiState.asStateFlow()

    init {
        // The flag, not the float keys, decides whether a default exists; when it is false the
        // floats are not read.
        val hasDefault = preferences.activePreferences.getBoolean("skyview_default_view_set", false)
        val state = if (hasDefault) {
            // The fallbacks 180, 30 and 90 apply only when the flag is set but a float key is
            // missing.
            DefaultViewState(
                azimuth = preferences.activePreferences.getFloat("skyview_default_azimuth", 180f),
                altitude = preferences.activePreferences.getFloat("skyview_default_altitude", 30f),
                fov = preferences.activePreferences.getFloat("skyview_default_fov", 90f)
            )
        } else {
            DefaultViewState()
        }
        _uiState.update { it.copy(hasDefaultView = hasDefault, defaultViewState = state) }
        Timber.tag("NavigateViewModel").d("Loaded default view: hasDefault=%s, azimuth=%s, altitude=%s, fov=%s", hasDefault, state.azimuth, state.altitude, state.fov)
    }

    fun saveDefaultView(azimuth: Float, altitude: Float, fov: Float) {
        viewModelScope.launch {
            // All four keys go through one editor, so the flag and the values are applied
            // together, and apply() writes to disk asynchronously.
            val editor = preferences.activePreferences.edit()
            editor.putFloat("skyview_default_azimuth", azimuth)
            editor.putFloat("skyview_default_altitude", altitude)
            editor.putFloat("skyview_default_fov", fov)
            editor.putBoolean("skyview_default_view_set", true)
            editor.apply()
            val newState = DefaultViewState(azimuth, altitude, fov)
            // The state is built from the arguments rather than re-read, so the UI updates at
            // once; nothing in this class clears showSavedSnackbar.
            _uiState.update { it.copy(hasDefaultView = true, defaultViewState = newState, showSavedSnackbar = true) }
            Timber.tag("NavigateViewModel").d("Saved default view: azimuth=$azimuth, altitude=$altitude, fov=$fov")
        }
    }

    companion object
}
