/*
 * Keeps constellation display settings for a screen by loading flags, alpha values and colors from
 * the active preferences into a StateFlow once at creation. Each update method then changes the
 * flow and writes the same value back to preferences. Slider percentages become a 0..255 integer
 * before both steps, so the published state and the stored float agree. Line and boundary colors
 * are only read here and have no update method.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for Constellation Settings screen.
 */
@HiltViewModel
class ConstellationSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every read and write below goes through this single SharedPreferences, the one
     * PreferenceScope picks as active from the default store and its style-wrapped view.
     */
    val preferences: SharedPreferences = PreferenceScope(
        defaultPreferences,
        SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    ).activePreferences

    /**
     * uiState is the read-only view to collect, and only this class should call update on the
     * mutable flow.
     */
    val mutableUiState = MutableStateFlow(ConstellationSettingsUiState())
    val uiState: StateFlow<ConstellationSettingsUiState> = mutableUiState.asStateFlow()

    init {
        // Until this block runs, collectors see the data-class defaults, such as linesAlpha 180.
        viewModelScope.launch {
            // Stored alpha floats are truncated by toInt, so 127.9 becomes 127, and the color
            // defaults match the data-class defaults, so a missing key keeps the same color.
            mutableUiState.update { state ->
                state.copy(
                    showLines = PreferenceItemCheckBox.ShowConstellationLines.getCurrentValue(preferences),
                    linesAlpha = SkyViewPreferenceValueItem.ConstellationLinesAlpha.getCurrentValue(preferences).toInt(),
                    lineColor = preferences.getInt("ConstellationLineColor", 0x00FFFF),
                    showBoundaries = PreferenceItemCheckBox.ShowConstellationBoundaries.getCurrentValue(preferences),
                    boundariesAlpha = SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.getCurrentValue(preferences).toInt(),
                    boundaryColor = preferences.getInt("ConstellationBoundaryColor", 0x4DB3FF),
                    showArts = PreferenceItemCheckBox.ShowConstellationArts.getCurrentValue(preferences),
                    artsBrightness = SkyViewPreferenceValueItem.ConstellationArtsBrightness.getCurrentValue(preferences).toInt()
                )
            }
        }
    }

    /**
     * State is updated before the preference is written, and the flow never re-reads preferences,
     * so a later write to the store by other code does not show up here.
     */
    fun updateShowLines(show: Boolean) {
        mutableUiState.update { it.copy(showLines = show) }
        PreferenceItemCheckBox.ShowConstellationLines.setCurrentValue(preferences, show)
    }

    fun updateShowBoundaries(show: Boolean) {
        mutableUiState.update { it.copy(showBoundaries = show) }
        PreferenceItemCheckBox.ShowConstellationBoundaries.setCurrentValue(preferences, show)
    }

    fun updateShowArts(show: Boolean) {
        mutableUiState.update { it.copy(showArts = show) }
        PreferenceItemCheckBox.ShowConstellationArts.setCurrentValue(preferences, show)
    }

    /** The sliders give a percentage; lines, boundaries and art are stored on the 0..255 scale. */
    fun updateLinesAlpha(percent: Float) {
        // For example, a slider at 40 gives 102, which is published and then stored as 102.0.
        val alpha = percentToAlpha(percent)
        mutableUiState.update { it.copy(linesAlpha = alpha) }
        SkyViewPreferenceValueItem.ConstellationLinesAlpha.setCurrentValue(preferences, alpha.toFloat())
    }

    fun updateBoundariesAlpha(percent: Float) {
        val alpha = percentToAlpha(percent)
        mutableUiState.update { it.copy(boundariesAlpha = alpha) }
        SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.setCurrentValue(preferences, alpha.toFloat())
    }

    fun updateArtsBrightness(percent: Float) {
        val alpha = percentToAlpha(percent)
        mutableUiState.update { it.copy(artsBrightness = alpha) }
        SkyViewPreferenceValueItem.ConstellationArtsBrightness.setCurrentValue(preferences, alpha.toFloat())
    }

    /**
     * The input is clamped before scaling, so 150 becomes 255 and -5 becomes 0, while 50 gives
     * 127.5, which rounds to 128.
     */
    private fun percentToAlpha(percent: Float): Int = (percent.coerceIn(0f, 100f) * 255f / 100f).roundToInt()
}
