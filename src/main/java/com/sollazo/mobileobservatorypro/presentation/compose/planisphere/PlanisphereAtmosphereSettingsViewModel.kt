/*
 * Builds the atmosphere settings screen state once from the injected SharedPreferences and premium
 * gate, and exposes it as a StateFlow. The init block works out a Bortle class from stored keys
 * with clamping and fallbacks and decides whether sky quality counts as automatic. It then reads
 * each checkbox and slider item into AtmosphereSettingsUiState. The apply extension functions in
 * this package each change one field through mutableUiState and write the matching preference
 * item; nothing in this class re-reads preferences after init.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.mobileobservatorypro.di.PlanispherePreferences
import com.sollazo.mobileobservatorypro.skyviewopengl.BortleScale
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlanisphereAtmosphereSettingsViewModel @Inject constructor(
    @PlanispherePreferences val preferences: SharedPreferences,
    val premiumGate: PremiumNavigationGate,
) : ViewModel() {

    /**
     * Public so the package's apply extensions can call update on it; screens should collect
     * uiState instead.
     */
    val mutableUiState: MutableStateFlow<AtmosphereSettingsUiState>
    val uiState: StateFlow<AtmosphereSettingsUiState>

    init {
        // Stored Bortle class, else derived from the light pollution setting, else 1
        val manualBortleClass = if (preferences.contains("BortleClass")) {
            // Clamped so a stored value out of range, e.g. 12, becomes 9.
            preferences.getInt("BortleClass", 1).coerceIn(1, 9)
        } else {
            val lightPollution = SkyViewPreferenceValueItem.LightPollution
            if (!preferences.contains(lightPollution.preferenceKey)) {
                1
            } else {
                // The stored light pollution value is divided by ten before lookup, so 215 is
                // passed as 21.5; any exception thrown here falls back to class 1.
                runCatching {
                    BortleScale.levelForSqm(lightPollution.getCurrentValue(preferences) / 10.0f).coerceIn(1, 9)
                }.getOrDefault(1)
            }
        }
        val isPremium = premiumGate.isPremium
        val modeName = preferences.getString("sky_quality_mode", "MANUAL")
        // valueOf throws on an unknown name, and a missing key gives null; both cases end up as
        // MANUAL.
        val mode = runCatching { SkyQualityMode.valueOf(modeName ?: "MANUAL") }
            .getOrDefault(SkyQualityMode.MANUAL)
        // A stored AUTOMATIC_LOCATION mode is ignored for non-premium users, who are treated as
        // manual.
        val isAutomatic = isPremium && mode == SkyQualityMode.AUTOMATIC_LOCATION
        // If no resolved class was stored, the manual class is used, and the result is again
        // clamped to 1..9.
        val resolvedBortleClass = preferences.getInt("sky_quality_resolved_bortle_class", manualBortleClass).coerceIn(1, 9)
        // The displayed Bortle class comes from SkyQualityAtmosphereState, so the choice between
        // manual and resolved is made there, not here.
        val skyQualityState = SkyQualityAtmosphereState(manualBortleClass, resolvedBortleClass, isAutomatic, isPremium)

        mutableUiState = MutableStateFlow(
            AtmosphereSettingsUiState(
                showAtmosphere = PreferenceItemCheckBox.ShowAtmosphere.getCurrentValue(preferences),
                showClouds = PreferenceItemCheckBox.ShowClouds.getCurrentValue(preferences),
                showStarsDuringDay = PreferenceItemCheckBox.ShowStarsDuringDay.getCurrentValue(preferences),
                bortleClass = skyQualityState.displayedBortleClass,
                manualBortleClass = skyQualityState.manualBortleClass,
                isSkyQualityAutomatic = skyQualityState.isAutomatic,
                isPremiumUser = skyQualityState.isPremiumUser,
                hazeBrightness = SkyViewPreferenceValueItem.HazeBrightness.getCurrentValue(preferences),
                dustDensity = SkyViewPreferenceValueItem.DustDensity.getCurrentValue(preferences),
                ozoneConcentration = SkyViewPreferenceValueItem.OzoneConcentration.getCurrentValue(preferences),
                groundAlbedo = SkyViewPreferenceValueItem.GroundAlbedo.getCurrentValue(preferences),
                multiScattering = SkyViewPreferenceValueItem.MultiScatteringIntensity.getCurrentValue(preferences),
                setElevationFromLocation = PreferenceItemCheckBox.SetElevationFromLocation.getCurrentValue(preferences),
                observerElevation = SkyViewPreferenceValueItem.ObserverElevation.getCurrentValue(preferences),
            )
        )
        // A read-only view over the same flow, so collectors see every update made through
        // mutableUiState.
        uiState = mutableUiState.asStateFlow()
    }

    companion object
}
