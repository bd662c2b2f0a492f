/*
 * Keeps a DisplaySettingsUiState in step with the sky view's stored preferences and writes user
 * changes back. Settings are read and written through a wrapped preference object, while a change
 * listener on the underlying preferences reloads the whole state on any key change. Each reload
 * launches refreshUiState in viewModelScope, which runs a sensitivity migration, reads every
 * setting and replaces the state wholesale. onAction only writes preferences, and the UI sees the
 * result through uiStateFlow after the next reload.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewDragSensitivity
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStarSpriteProfile
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** View model that exposes the sky view display settings. */
class DisplaySettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val preferenceScope = PreferenceScope(
        sourcePreferences = defaultPreferences,
        activePreferences = SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    )
    /**
     * Reads and writes go through this wrapped object, not through the source preferences that
     * carry the listener.
     */
    private val sharedPreferences = preferenceScope.activePreferences
    private val zoomButtonsKey = PreferenceItemCheckBox.ShowZoomButtons.getPreferenceString()
    /**
     * The listener ignores which key changed, so any preference write triggers a full reload, even
     * one unrelated to display settings. It is held in a field so that onCleared can unregister
     * the same instance.
     */
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> loadSettings() }
    /**
     * Holds all-default values until the first launched refresh completes.
     */
    private val uiState = MutableStateFlow(DisplaySettingsUiState())

    val uiStateFlow: StateFlow<DisplaySettingsUiState> = uiState.asStateFlow()

    init {
        // Registering before the first load means a change written while that load runs still
        // triggers another reload.
        preferenceScope.sourcePreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        loadSettings()
    }

    override fun onCleared() {
        // Stops reloads once the view model is cleared, and it has to pass the same listener
        // instance that init registered.
        preferenceScope.sourcePreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    private suspend fun refreshUiState() {
        val preferences = sharedPreferences
        // The standard, non-planisphere divisor turns the stored absolute sensitivity into the
        // relative value the UI shows.
        val standardSensitivityDivisor = SkyViewDragSensitivity.sensitivityDivisor(isPlanisphere = false)
        // Runs before any read, so the sensitivity read below sees the migrated value.
        SkyViewDragSensitivity.migrateSensitivityReset(
            prefs = preferences,
            isPlanisphere = false
        )
        val starProfile: SkyViewStarSpriteProfile = SkyViewStylePreferences.standardStarProfile
        // The mode comes from the source preferences, not from the wrapped ones used for the other
        // settings.
        val presentationMode = SkyViewPresentationMode.fromPreferences(preferenceScope.sourcePreferences)
        // The new state is built from preferences alone, and the previous value is discarded.
        uiState.update {
            DisplaySettingsUiState(
                showStarsDuringDay = PreferenceItemCheckBox.ShowStarsDuringDay.getCurrentValue(preferences),
                realisticSunMoonBrightness = PreferenceItemCheckBox.RealisticSunMoonBrightness.getCurrentValue(preferences),
                moonAffectsSkyObjectBrightness = when (presentationMode.ordinal) {
                    // For the first two presentation modes, the stored flag is used.
                    0, 1 -> preferences.getBoolean(
                        "v4_preferenceMoonAffectsSkyObjectBrightness",
                        false
                    )
                    // The third mode always reports moon dimming as on, whatever is stored.
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                },
                showMoonSkyBrightnessInfluenceSetting =
                    presentationMode != SkyViewPresentationMode.NATURAL,
                showOversizedSunMoon = PreferenceItemCheckBox.ShowOversizedSunMoon.getCurrentValue(preferences),
                flipX = PreferenceItemCheckBox.FlipX.getCurrentValue(preferences),
                flipY = PreferenceItemCheckBox.FlipY.getCurrentValue(preferences),
                showZodiacalLight = PreferenceItemCheckBox.ShowZodiacalLight.getCurrentValue(preferences),
                // Stored sensitivity, clamped to 0.5..8, relative to the standard divisor
                dragSensitivity = (
                    if (preferences == null) {
                        // Without preferences, the stored value is taken to be the divisor itself,
                        // which gives a relative sensitivity of 1.
                        standardSensitivityDivisor
                    } else {
                        // A missing key also falls back to the divisor, so the default is 1. For
                        // example, a stored 10 clamps to 8, and with a divisor of 2 the state
                        // would hold 4.
                        preferences.getFloat("v4_preference_drag_sensitivity", standardSensitivityDivisor)
                            .coerceIn(0.5f, 8f)
                    }
                ).coerceIn(0.5f, 8f) / standardSensitivityDivisor,
                showZoomButtons = PreferenceItemCheckBox.ShowZoomButtons.getCurrentValue(preferences),
                showTelescopePositionOverlay = preferences.getBoolean(
                    "skyview_show_telescope_position_overlay",
                    false
                ),
                showTelescopeFovOverlay = preferences.getBoolean(
                    "skyview_show_telescope_fov_overlay",
                    false
                )
            )
        }
    }

    private fun loadSettings() {
        // Runs asynchronously, so uiStateFlow updates after this call returns, and the work is
        // cancelled along with viewModelScope.
        viewModelScope.launch {
            refreshUiState()
        }
    }

    /**
     * Stores the changed setting under the key refreshUiState reads it from; the preference
     * listener then reloads the state.
     */
    fun onAction(action: DisplaySettingsAction) {
        val preferences = sharedPreferences
        // Drag sensitivity is multiplied by the divisor here so that the division in
        // refreshUiState recovers the slider's relative sensitivity.
        when (action) {
            is DisplaySettingsAction.DragSensitivityChanged -> preferences.edit().putFloat(
                "v4_preference_drag_sensitivity",
                SkyViewDragSensitivity.sliderValueToSensitivity(action.sliderValue, isPlanisphere = false) *
                    SkyViewDragSensitivity.sensitivityDivisor(isPlanisphere = false)
            ).apply()
            is DisplaySettingsAction.ShowStarsDuringDayChanged ->
                PreferenceItemCheckBox.ShowStarsDuringDay.setCurrentValue(preferences, action.enabled)
            is DisplaySettingsAction.MoonAffectsSkyObjectBrightnessChanged ->
                preferences.edit().putBoolean("v4_preferenceMoonAffectsSkyObjectBrightness", action.enabled).apply()
            is DisplaySettingsAction.OversizedSunMoonChanged ->
                PreferenceItemCheckBox.ShowOversizedSunMoon.setCurrentValue(preferences, action.enabled)
            is DisplaySettingsAction.FlipXChanged -> PreferenceItemCheckBox.FlipX.setCurrentValue(preferences, action.enabled)
            is DisplaySettingsAction.FlipYChanged -> PreferenceItemCheckBox.FlipY.setCurrentValue(preferences, action.enabled)
            is DisplaySettingsAction.ZodiacalLightChanged ->
                PreferenceItemCheckBox.ShowZodiacalLight.setCurrentValue(preferences, action.enabled)
            is DisplaySettingsAction.ZoomButtonsChanged ->
                PreferenceItemCheckBox.ShowZoomButtons.setCurrentValue(preferences, action.enabled)
            is DisplaySettingsAction.TelescopePositionOverlayChanged ->
                preferences.edit().putBoolean("skyview_show_telescope_position_overlay", action.enabled).apply()
            is DisplaySettingsAction.TelescopeFovOverlayChanged ->
                preferences.edit().putBoolean("skyview_show_telescope_fov_overlay", action.enabled).apply()
        }
    }

    companion object
}
