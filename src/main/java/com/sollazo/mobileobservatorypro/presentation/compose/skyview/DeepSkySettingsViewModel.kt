/*
 * Exposes the sky view's deep-sky and asterism settings as a state flow and saves each change. The
 * initial state is read once, at construction. The toggles, magnitude limit and symbol brightness
 * come from the scope's active preferences. Asterism line alpha and colour come from the unwrapped
 * default preferences. Each setter first replaces the state with a copy holding the new value,
 * then writes that value back to the store it was read from, so the flow and storage agree without
 * re-reading.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.AsterismStylePreferences
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeepSkySettingsViewModel @Inject constructor(
    val defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Deep-sky settings are read from and written to the style-specific preferences
    private val preferenceScope = PreferenceScope(
        defaultPreferences,
        SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    )

    /**
     * Taken from the scope once, at construction. The magnitude-limit and brightness setters write
     * here, while the checkbox setters ask the scope for its active preferences on each call.
     */
    private val preferences: SharedPreferences = preferenceScope.activePreferences

    /**
     * Missing values fall back to defaults: every toggle is on except always-show-faint, which is
     * off. Alpha defaults to 100 on the 0..255 scale and is clamped, so a stored 300 reads as 255.
     */
    val uiStateFlow = MutableStateFlow(
        DeepSkySettingsUiState(
            showDeepSky = preferences.getBoolean(
                PreferenceItemCheckBox.ShowDeepSky.preferenceString, true
            ),
            showAsterisms = preferences.getBoolean(
                PreferenceItemCheckBox.ShowAsterisms.preferenceString, true
            ),
            alwaysShowFaintDeepSky = preferences.getBoolean(
                PreferenceItemCheckBox.AlwaysShowFaintDeepSky.preferenceString, false
            ),
            magnitudeLimit = SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.getCurrentValue(
                preferences
            ),
            showDeepSkyLabels = preferences.getBoolean(
                PreferenceItemCheckBox.ShowDeepSkyLabels.preferenceString, true
            ),
            symbolBrightness = SkyViewPreferenceValueItem.DeepSkySymbolBrightness.getCurrentValue(
                preferences
            ),
            asterismLinesAlpha = defaultPreferences.getFloat(
                "AsterismLinesAlpha",
                100f
            ).coerceIn(0f, 255f),
            asterismLineColor = AsterismStylePreferences.sanitizeColor(
                defaultPreferences.getInt(
                    "AsterismLineColor",
                    14329120
                )
            )
        )
    )
    /**
     * Read-only view for collectors; the setters below publish each copied state through
     * uiStateFlow.
     */
    val uiState: StateFlow<DeepSkySettingsUiState> = uiStateFlow.asStateFlow()

    /**
     * The slider gives a percentage; the alpha is stored on the 0..255 scale under
     * "AsterismLinesAlpha" in the unwrapped preferences, where the state reads it from.
     */
    fun setAsterismLinesAlpha(percent: Float) {
        // The percentage is clamped to 0..100 and then scaled, so 40 gives 102, and 150 is treated
        // as 100, giving 255.
        val alpha = (percent.coerceIn(0f, 100f) * 255f / 100f)
        // The state keeps the 0..255 value, not the percentage, which matches what the initial
        // read produces.
        uiStateFlow.update { it.copy(asterismLinesAlpha = alpha) }
        // This runs directly on the caller's thread, not in a coroutine; apply updates the
        // in-memory preferences at once and writes to disk in the background.
        defaultPreferences.edit().putFloat("AsterismLinesAlpha", alpha).apply()
    }

    fun updateShowDeepSky(showDeepSky: Boolean) {
        // The state is updated before the preference edit, so the UI shows the new toggle without
        // waiting for storage.
        viewModelScope.launch {
            uiStateFlow.update { it.copy(showDeepSky = showDeepSky) }
            preferenceScope.activePreferences.edit {
                putBoolean(PreferenceItemCheckBox.ShowDeepSky.preferenceString, showDeepSky)
            }
        }
    }

    fun updateShowAsterisms(showAsterisms: Boolean) {
        viewModelScope.launch {
            uiStateFlow.update { it.copy(showAsterisms = showAsterisms) }
            preferenceScope.activePreferences.edit {
                putBoolean(PreferenceItemCheckBox.ShowAsterisms.preferenceString, showAsterisms)
            }
        }
    }

    fun updateAlwaysShowFaintDeepSky(alwaysShowFaintDeepSky: Boolean) {
        viewModelScope.launch {
            uiStateFlow.update { it.copy(alwaysShowFaintDeepSky = alwaysShowFaintDeepSky) }
            preferenceScope.activePreferences.edit {
                putBoolean(
                    PreferenceItemCheckBox.AlwaysShowFaintDeepSky.preferenceString,
                    alwaysShowFaintDeepSky
                )
            }
        }
    }

    fun updateMagnitudeLimit(magnitudeLimit: Float) {
        viewModelScope.launch {
            // The value goes through the item's own setter on the preferences captured at
            // construction, not a raw key write.
            uiStateFlow.update { it.copy(magnitudeLimit = magnitudeLimit) }
            SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.setCurrentValue(
                preferences,
                magnitudeLimit
            )
        }
    }

    fun updateShowDeepSkyLabels(showDeepSkyLabels: Boolean) {
        viewModelScope.launch {
            uiStateFlow.update { it.copy(showDeepSkyLabels = showDeepSkyLabels) }
            preferenceScope.activePreferences.edit {
                putBoolean(PreferenceItemCheckBox.ShowDeepSkyLabels.preferenceString, showDeepSkyLabels)
            }
        }
    }

    fun updateSymbolBrightness(symbolBrightness: Float) {
        viewModelScope.launch {
            // Same order as the magnitude limit: the state changes first, then the item's setter
            // writes to the captured preferences.
            uiStateFlow.update { it.copy(symbolBrightness = symbolBrightness) }
            SkyViewPreferenceValueItem.DeepSkySymbolBrightness.setCurrentValue(
                preferences,
                symbolBrightness
            )
        }
    }
}
