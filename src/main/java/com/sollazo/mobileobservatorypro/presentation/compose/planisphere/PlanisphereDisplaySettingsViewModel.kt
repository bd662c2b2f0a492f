/*
 * Loads planisphere display options from an injected SharedPreferences into a single StateFlow,
 * and writes back the two options that can be changed here. On creation, a coroutine on
 * viewModelScope computes the drag divisor and runs the sensitivity migration. It then replaces
 * the whole UI state at once from stored values, clamping each numeric one. Both setters update
 * the flow before persisting. Drag sensitivity is stored multiplied by the divisor and held in the
 * UI state divided by it.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.mobileobservatorypro.di.PlanispherePreferences
import com.sollazo.mobileobservatorypro.skyviewopengl.BortleScale
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewDragSensitivity
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlanisphereDisplaySettingsViewModel @Inject constructor(
    @PlanispherePreferences private val preferences: SharedPreferences,
) : ViewModel() {
    /**
     * Holds the data-class defaults until the init coroutine replaces them.
     */
    private val _uiState = MutableStateFlow(PlanisphereDisplaySettingsUiState())
    val uiState: StateFlow<PlanisphereDisplaySettingsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The same divisor scales the stored drag value below and the value written in
            // setDragSensitivity.
            val divisor = SkyViewDragSensitivity.sensitivityDivisor(true)
            // Runs before any read, so the values loaded below already reflect the migration.
            SkyViewDragSensitivity.migrateSensitivityReset(preferences, true)
            // The lambda ignores the previous state and builds a complete new one.
            _uiState.update {
                val showOversizedSunMoonKey = PreferenceItemCheckBox.ShowOversizedSunMoon.preferenceString
                // Falls back to the light pollution value when no Bortle class is stored.
                val storedBortleClass: Int? = if (preferences.contains(BORTLE_CLASS_PREFERENCE)) {
                    // An out-of-range stored class is clamped, so 12 becomes 9 and 0 becomes 1.
                    preferences.getInt(BORTLE_CLASS_PREFERENCE, 1).coerceIn(1, 9)
                } else if (preferences.contains(SkyViewPreferenceValueItem.LightPollution.preferenceKey)) {
                    // Any exception while reading or converting the light pollution value yields
                    // null, which leads to class 1 below.
                    runCatching {
                        BortleScale.levelForSqm(
                            SkyViewPreferenceValueItem.LightPollution.getCurrentValue(preferences) / 10f,
                        ).coerceIn(1, 9)
                    }.getOrNull()
                } else {
                    null
                }
                // bortleClass prefers the resolved key and falls back to storedBortleClass, then
                // to 1. isSkyQualityAutomatic is true only for AUTOMATIC_LOCATION, and a missing
                // or unknown mode string is read as MANUAL. dragSensitivity divides the clamped
                // stored value by the divisor, and a missing value gives 1.0.
                PlanisphereDisplaySettingsUiState(
                    showStars = PreferenceItemCheckBox.ShowStars.getCurrentValue(preferences),
                    showStarsDuringDay = PreferenceItemCheckBox.ShowStarsDuringDay.getCurrentValue(preferences),
                    realisticSunMoonBrightness = PreferenceItemCheckBox.RealisticSunMoonBrightness.getCurrentValue(preferences),
                    showOversizedSunMoon = if (preferences.contains(showOversizedSunMoonKey)) {
                        // A stored value is used as is; an absent key means true, regardless of
                        // the checkbox item's own default.
                        preferences.getBoolean(showOversizedSunMoonKey, false)
                    } else {
                        true
                    },
                    flipX = PreferenceItemCheckBox.FlipX.getCurrentValue(preferences),
                    flipY = PreferenceItemCheckBox.FlipY.getCurrentValue(preferences),
                    absoluteStarSize = if (!preferences.contains(SkyViewPreferenceValueItem.AbsoluteStarSize.preferenceKey)) {
                        // An absent key gives 0.6; stored values are clamped to 0.1..2.0.
                        0.6f
                    } else {
                        SkyViewPreferenceValueItem.AbsoluteStarSize
                            .getCurrentValue(preferences)
                            .coerceIn(0.1f, 2.0f)
                    },
                    bortleClass = preferences.getInt(
                        RESOLVED_BORTLE_CLASS_PREFERENCE,
                        storedBortleClass ?: 1,
                    ).coerceIn(1, 9),
                    isSkyQualityAutomatic = preferences.getString(SKY_QUALITY_MODE_PREFERENCE, SkyQualityMode.MANUAL.name)
                        .let { stored -> runCatching { SkyQualityMode.valueOf(stored ?: SkyQualityMode.MANUAL.name) }.getOrDefault(SkyQualityMode.MANUAL) }
                        .let { mode -> mode == SkyQualityMode.AUTOMATIC_LOCATION },
                    dragSensitivity = preferences.getFloat(
                        "preference_drag_sensitivity",
                        divisor,
                    )
                        .coerceIn(0.5f, 5.0f)
                        .coerceIn(
                            0.5f,
                            5.0f,
                        ) / divisor,
                )
            }
        }
    }

    /**
     * Takes a UI-scale value and clamps it in engine scale. For example, with a divisor of 2, an
     * input of 4 gives an engine value of 8, which is clamped to 5.0. The state then holds 2.5 and
     * storage holds 5.0.
     */
    fun setDragSensitivity(value: Float) {
        val divisor = SkyViewDragSensitivity.sensitivityDivisor(true)
        val engineValue = (value * divisor).coerceIn(
            0.5f,
            5.0f,
        )
        val normalizedValue = engineValue.coerceIn(
            0.5f,
            5.0f,
        ) / divisor
        // The state changes before the preference write, which edit applies asynchronously by
        // default.
        _uiState.update { state -> state.copy(dragSensitivity = normalizedValue) }
        preferences.edit { putFloat("preference_drag_sensitivity", engineValue) }
    }

    fun setShowOversizedSunMoon(enabled: Boolean) {
        _uiState.update { state -> state.copy(showOversizedSunMoon = enabled) }
        // Persisted through the checkbox item, whose preferenceString key the init block reads
        // directly.
        PreferenceItemCheckBox.ShowOversizedSunMoon.setCurrentValue(preferences, enabled)
    }

    companion object {
        /**
         * Read only when no resolved class is stored, and then only as its default.
         */
        private const val BORTLE_CLASS_PREFERENCE = "BortleClass"
        /**
         * Takes priority over every other Bortle source when loading.
         */
        private const val RESOLVED_BORTLE_CLASS_PREFERENCE = "sky_quality_resolved_bortle_class"
        private const val SKY_QUALITY_MODE_PREFERENCE = "sky_quality_mode"
    }
}
