/*
 * Keeps the planisphere's deep-sky and asterism display settings as one state object, read once
 * from two SharedPreferences stores. Most values come from the planisphere store, and the asterism
 * line alpha and colour come from the default store. Each sibling extension changes one field in
 * uiState and then writes that value back to the store it came from.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import com.sollazo.mobileobservatorypro.di.PlanispherePreferences
import com.sollazo.mobileobservatorypro.skyviewopengl.AsterismStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * preferences is internal so the update extensions in this package can write to the same store
 * that this class reads from.
 */
class PlanisphereDeepSkySettingsViewModel @Inject constructor(
    @PlanispherePreferences internal val preferences: SharedPreferences,
    val defaultPreferences: SharedPreferences
) : ViewModel() {
    /**
     * Both stores are read only here, so later writes made to them elsewhere do not reach this
     * state. A stored alpha outside 0..255 is clamped, so 300 becomes 255.
     */
    val uiState = MutableStateFlow(
        DeepSkySettingsUiState(
            showDeepSky = PreferenceItemCheckBox.ShowDeepSky.getCurrentValue(preferences),
            showAsterisms = PreferenceItemCheckBox.ShowAsterisms.getCurrentValue(preferences),
            alwaysShowFaintDeepSky = PreferenceItemCheckBox.AlwaysShowFaintDeepSky.getCurrentValue(
                preferences
            ),
            magnitudeLimit = SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.getCurrentValue(
                preferences
            ),
            showDeepSkyLabels = PreferenceItemCheckBox.ShowDeepSkyLabels.getCurrentValue(
                preferences
            ),
            symbolBrightness = SkyViewPreferenceValueItem.DeepSkySymbolBrightness.getCurrentValue(
                preferences
            ),
            showComets = preferences.getBoolean(
                "v4_preferenceShowCometsNew",
                true
            ),
            showMinorPlanets = preferences.getBoolean(
                "v4_preferenceShowMinorPlanets",
                false
            ),
            asterismLinesAlpha = defaultPreferences.getFloat(
                "AsterismLinesAlpha", 100F
            ).coerceIn(0F, 255F),
            asterismLineColor = AsterismStylePreferences.sanitizeColor(
                defaultPreferences.getInt("AsterismLineColor", 0xDAA520)
            )
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    /** The dialog's slider gives a percentage; the alpha is kept and stored on the 0..255 scale. */
    fun onAsterismLinesAlphaChanged(percent: Float) {
        // For example, 40 percent gives 40 * 255 / 100 = 102.
        val alpha = percent * 255f / 100f
        uiState.update { it.copy(asterismLinesAlpha = alpha) }
        defaultPreferences.edit { putFloat("AsterismLinesAlpha", alpha) }
    }
}
