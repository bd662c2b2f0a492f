/*
 * Loads the line, boundary and art settings for constellations from AugmentedPreferenceScope's
 * preferences into a StateFlow of AugmentedConstellationSettingsUiState, and stores each later
 * change. The three toggles are written as given. The three level setters take a percent and
 * convert it to 0..255 before they update the state and store the value. Levels are stored as
 * Float but held as Int, so init truncates them when it reads them back.
 */
package com.sollazo.feature.augmented.presentation.settings

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AugmentedConstellationSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * preferences is activePreferences read once at construction; init and every setter use it.
     */
    private val preferenceScope = AugmentedPreferenceScope(defaultPreferences)
    private val preferences = preferenceScope.activePreferences

    private val _uiState = MutableStateFlow(AugmentedConstellationSettingsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Runs in viewModelScope; until it does, collectors see the data-class defaults, which match
     * the fallbacks used here.
     */
    init {
        viewModelScope.launch {
            val lines = preferences.getBoolean(KEY_SHOW_LINES, true)
            // toInt truncates toward zero, so a stored 127.5f loads as 127.
            val linesAlpha = preferences.getFloat(KEY_LINES_ALPHA, 180f).toInt()
            val boundaries = preferences.getBoolean(KEY_SHOW_BOUNDARIES, true)
            val boundariesAlpha = preferences.getFloat(KEY_BOUNDARIES_ALPHA, 100f).toInt()
            val art = preferences.getBoolean(KEY_SHOW_ART, true)
            val artBrightness = preferences.getFloat(KEY_ART_BRIGHTNESS, 50f).toInt()

            _uiState.update {
                it.copy(
                    showLines = lines,
                    linesAlpha = linesAlpha,
                    showBoundaries = boundaries,
                    boundariesAlpha = boundariesAlpha,
                    showArt = art,
                    artBrightness = artBrightness
                )
            }
        }
    }

    companion object {
        private const val KEY_SHOW_LINES = "v4_preferenceShowConstellationLinesAugmented"
        private const val KEY_LINES_ALPHA = "ConstellationLinesAlphaAugmented"
        private const val KEY_SHOW_BOUNDARIES = "v4_preferenceShowConstellationBoundariesAugmented"
        private const val KEY_BOUNDARIES_ALPHA = "ConstellationBoundariesAlphaAugmented"
        private const val KEY_SHOW_ART = "v4_preferenceShowConstellationArtAugmented"
        private const val KEY_ART_BRIGHTNESS = "ConstellationArtBrightnessAugmented"
    }

    /**
     * Each toggle updates the state first and then stores the value with apply(), which writes to
     * disk in the background.
     */
    fun setShowLines(value: Boolean) {
        _uiState.update { it.copy(showLines = value) }
        preferences.edit().putBoolean(KEY_SHOW_LINES, value).apply()
    }

    fun setShowBoundaries(value: Boolean) {
        _uiState.update { it.copy(showBoundaries = value) }
        preferences.edit().putBoolean(KEY_SHOW_BOUNDARIES, value).apply()
    }

    fun setShowArt(value: Boolean) {
        _uiState.update { it.copy(showArt = value) }
        preferences.edit().putBoolean(KEY_SHOW_ART, value).apply()
    }

    /** The sliders show percent; the state and the stored values hold 0..255. */
    fun setLinesAlpha(value: Float) {
        // Example: a slider at 50 gives 50 × 255 / 100 = 127.5, so the state holds 127 while
        // 127.5f is stored; 100 gives 255 and 0 gives 0. The math is in Float, so it does no
        // integer division.
        _uiState.update { it.copy(linesAlpha = (value * 255 / 100).toInt()) }
        preferences.edit().putFloat(KEY_LINES_ALPHA, value * 255 / 100).apply()
    }

    fun setBoundariesAlpha(value: Float) {
        _uiState.update { it.copy(boundariesAlpha = (value * 255 / 100).toInt()) }
        preferences.edit().putFloat(KEY_BOUNDARIES_ALPHA, value * 255 / 100).apply()
    }

    fun setArtBrightness(value: Float) {
        _uiState.update { it.copy(artBrightness = (value * 255 / 100).toInt()) }
        preferences.edit().putFloat(KEY_ART_BRIGHTNESS, value * 255 / 100).apply()
    }
}
