/*
 * Restores the augmented-view settings to a fixed set of defaults and drives a short
 * progress-then-confirmation state for the screen. A call to resetAllToDefaults launches a
 * coroutine that does the whole job. It sets uiState to resetting, removes two keys from the
 * injected preferences, writes each default into the preferences chosen by
 * AugmentedPreferenceScope, and then steps the state through a timed completion flag. The scope
 * object is built from the same injected SharedPreferences that the reset also edits directly.
 */
package com.sollazo.feature.augmented.presentation.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * defaultPreferences is kept as a field, unlike in the satellite view model, because the reset
 * edits it directly as well as through preferenceScope.
 */
class AugmentedResetDefaultsViewModel @Inject constructor(
    private val defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val preferenceScope = AugmentedPreferenceScope(defaultPreferences)

    /**
     * Starts from the default AugmentedResetDefaultsUiState. Only resetAllToDefaults changes it,
     * and the screen observes it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow(AugmentedResetDefaultsUiState())
    val uiState: StateFlow<AugmentedResetDefaultsUiState> = _uiState.asStateFlow()

    /**
     * Returns at once and runs in viewModelScope, so clearing the view model cancels the work,
     * possibly after the writes but before the final state updates. Calling it again while a run
     * is active starts a second, overlapping run.
     */
    fun resetAllToDefaults() {
        viewModelScope.launch {
            _uiState.update { it.copy(isResetting = true) }

            // activePreferences is read when the reset runs rather than cached at construction, so
            // the defaults go to whatever preferences the scope returns at that moment.
            val preferences = preferenceScope.activePreferences
            // The asterism colour and alpha keys are removed rather than overwritten, so readers
            // fall back to their own getter defaults. They are removed from the injected
            // preferences, not the active ones.
            defaultPreferences.edit {
                remove("AsterismLineColor")
                remove("AsterismLinesAlpha")
            }

            // The androidx.core edit block applies asynchronously by default, so the values are
            // visible in memory at once while the disk write happens later. The satellite values
            // written here (shown, not as symbols, no uniform magnitude, 3.0, labels on) match the
            // fallbacks in AugmentedSatelliteSettingsViewModel, so a reset and an empty store show
            // the same satellite screen.
            preferences.edit {
                putBoolean("v4_preferenceShowStarsAugmented", true)
                putBoolean("ShowLabelsStarsAugmented", true)
                putFloat("StarsMagnitudeLimitPreferenceAugmented", 6.0f)
                putFloat("RelativeStarSizeAugmented", 1.0f)
                putFloat("AbsoluteStarSizeAugmented", 0.56f)
                putBoolean("v4_preferenceShowConstellationLinesAugmented", true)
                putBoolean("v4_preferenceShowConstellationBoundariesAugmented", true)
                putBoolean("v4_preferenceShowConstellationArtAugmented", true)
                putBoolean("v4_preferenceShowDeepSkyAugmented", true)
                putBoolean("v4_preferenceShowDeepSkyLabelsAugmented", true)
                putFloat("DeepSkyMagnitudeLimitPreferenceAugmented", 8.6f)
                putBoolean("v4_preferenceAlwaysShowFaintDeepSkyAugmented", false)
                putBoolean("v4_preferenceShowLabelsAugmented", true)
                putFloat("LabelsAlphaAugmented", 87.0f)
                putFloat("LabelSizeObjectsAugmented", 1.3f)
                putFloat("LabelSizeConstellationsAugmented", 1.0f)
                putFloat("LabelSizeDirectionsAugmented", 1.0f)
                putBoolean("v4_preferenceShowStarsDuringDayAugmented", false)
                putBoolean("v4_preferenceRealisticSunMoonBrightnessAugmented", false)
                putBoolean("v4_preferenceFlipXAugmented", false)
                putBoolean("v4_preferenceFlipYAugmented", false)
                putBoolean("v4_preferenceShowZodiacalLightAugmented", false)
                putBoolean("v4_preferenceShowAtmosphereAugmented", false)
                putBoolean("v4_preferenceShowCloudsAugmented", false)
                putFloat("LightPollutionAugmented", 0.0f)
                putFloat("HazeBrightnessAugmented", 25.0f)
                putFloat("ObserverElevationAugmented", 0.0f)
                putBoolean("v4_preferenceSetElevationFromLocationAugmented", false)
                putFloat("OverlayBrightnessAugmented", 100.0f)
                putBoolean("v4_preferenceShowQuickPopupSkyMapAugmented", true)
                putBoolean("v4_preferenceShowEclipticAugmented", true)
                putBoolean("PREFERENCE_SHOW_HORIZONAugmented", true)
                putBoolean("PREFERENCE_SHOW_LOCAL_MERIDIANAugmented", false)
                putBoolean("v4_preferenceShowCelestialEquatorAugmented", true)
                putBoolean("v4_preferenceShowGalacticPlaneAugmented", false)
                putBoolean("v4_preferenceShowTelradAugmented", false)
                putFloat("TelradCircle1Augmented", 0.5f)
                putFloat("TelradCircle2Augmented", 1.0f)
                putFloat("TelradCircle3Augmented", 2.0f)
                putBoolean("v4_preferenceShowMilkywayAugmented", true)
                putFloat("MilkyWayBrightnessAugmented", 50.0f)
                putBoolean("v4_preferenceShowLandscapeAugmented", false)
                putBoolean("v4_preferenceShowArtificialSatellitesAugmented", true)
                putBoolean("ShowArtificialSatellitesAsSymbolsAugmented", false)
                putBoolean("ShowSatellitesUniformMagnitudeAugmented", false)
                putFloat("SatelliteUniformMagnitudeValueAugmented", 3.0f)
                putBoolean("ShowSatelliteLabelsAugmented", true)
                putBoolean("v4_preferenceShowEquatorialGridAugmented", false)
                putBoolean("v4_preferenceShowHorizontalGridAugmented", false)
                putBoolean("v4_preferenceShowQuickPopupSkyMapAugmented", true)
            }

            // Keeps isResetting true for at least half a second so the progress state stays
            // visible, even though the writes above return almost immediately.
            delay(500)
            _uiState.update { it.copy(isResetting = false, resetComplete = true) }
            // resetComplete stays true for two seconds and then clears, so any confirmation driven
            // by it disappears on its own. A full run takes about 2.5 s from launch.
            delay(2000)
            _uiState.update { it.copy(resetComplete = false) }
        }
    }
}
