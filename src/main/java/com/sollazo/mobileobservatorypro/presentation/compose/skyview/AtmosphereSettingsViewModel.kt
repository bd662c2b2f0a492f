/*
 * A view model for the atmosphere settings screen. It combines display options read from the
 * wrapped `activePreferences` with sky-quality values read from the raw `sourcePreferences`. The
 * initial state comes from both stores, and `resolveSkyQualityAtmosphereState` derives the Bortle
 * class, the automatic flag and the premium flag. A listener registered on `sourcePreferences`
 * re-runs that resolution whenever one of the `atmosphereSettingsKeys` changes, and updates only
 * the sky-quality fields. The setters write the state first and then the matching preference. The
 * listener lives from `init` until `onCleared`.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.mobileobservatorypro.skyviewopengl.BortleScale
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.SkyViewPreferenceValueItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AtmosphereSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
    private val premiumNavigationGate: PremiumNavigationGate,
) : ViewModel() {

    private val preferenceScope = PreferenceScope(
        defaultPreferences,
        SkyViewStylePreferences.wrapPreferences(defaultPreferences),
    )
    /**
     * This must be declared before `_state`. The `_state` initializer calls
     * `resolveSkyQualityAtmosphereState`, which reads this field, and Kotlin runs property
     * initializers in declaration order.
     */
    private val sourcePreferences = preferenceScope.sourcePreferences
    /**
     * The defaults given to each `get` call here must match the values in
     * `resetSlidersToDefaults`; for example, haze is 25 and ozone is 1. Otherwise a fresh install
     * and a reset would show different sliders.
     */
    private val _state = MutableStateFlow(
        preferenceScope.activePreferences.let { preferences ->
            val skyQualityState = resolveSkyQualityAtmosphereState()
            AtmosphereSettingsUiState(
                showAtmosphere = preferences.getBoolean(
                    "PREFERENCE_SHOW_ATMOSPHERE",
                    true,
                ),
                showClouds = preferences.getBoolean("ShowClouds", false),
                bortleClass = skyQualityState.displayedBortleClass,
                manualBortleClass = skyQualityState.manualBortleClass,
                isSkyQualityAutomatic = skyQualityState.isAutomatic,
                isPremiumUser = skyQualityState.isPremiumUser,
                isLightPollutionSimulationEnabled = sourcePreferences.getBoolean(
                    "sky_quality_light_pollution_simulation_enabled",
                    true,
                ),
                hazeBrightness = preferences.getFloat(
                    "HazeBrightness",
                    25f,
                ),
                dustDensity = preferences.getFloat(
                    "DustDensity",
                    0f,
                ),
                ozoneConcentration = preferences.getFloat(
                    "OzoneConcentration",
                    1f,
                ),
                groundAlbedo = preferences.getFloat(
                    "GroundAlbedo",
                    0f,
                ),
                multiScattering = preferences.getFloat(
                    "MultiScatteringIntensity",
                    0f,
                ),
                setElevationFromLocation = preferences.getBoolean(
                    "SetElevationFromLocation",
                    true,
                ),
                observerElevation = preferences.getFloat("ObserverElevation", 0f),
            )
        },
    )
    val state: StateFlow<AtmosphereSettingsUiState> = _state.asStateFlow()

    /**
     * Created after _state, so the listener reads a state that already exists. A null key counts
     * as a change to every key, so clearing the preferences also refreshes the state; keys outside
     * the atmosphere set are ignored.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == null || key in atmosphereSettingsKeys) {
            // This resolves everything again instead of reading only the changed key. The Bortle
            // class depends on several keys at once, so a partial read could mix old and new
            // values.
            val skyQualityState = resolveSkyQualityAtmosphereState()
            // Only the fields derived from sky quality are refreshed here. Fields such as haze or
            // clouds keep their current state values.
            _state.update {
                it.copy(
                    bortleClass = skyQualityState.displayedBortleClass,
                    manualBortleClass = skyQualityState.manualBortleClass,
                    isSkyQualityAutomatic = skyQualityState.isAutomatic,
                    isPremiumUser = skyQualityState.isPremiumUser,
                    isLightPollutionSimulationEnabled = sourcePreferences.getBoolean(
                        "sky_quality_light_pollution_simulation_enabled",
                        true,
                    ),
                )
            }
        }
    }

    /**
     * This runs after `preferenceListener` is initialized, because init blocks and property
     * initializers run in source order. Moving it higher would register a null listener.
     */
    init {
        sourcePreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    fun updateShowAtmosphere(value: Boolean) {
        viewModelScope.launch {
            _state.update { it.copy(showAtmosphere = value) }
            preferenceScope.activePreferences.edit { putBoolean("PREFERENCE_SHOW_ATMOSPHERE", value) }
        }
    }

    fun updateShowClouds(value: Boolean) {
        viewModelScope.launch {
            _state.update { it.copy(showClouds = value) }
            preferenceScope.activePreferences.edit { putBoolean("ShowClouds", value) }
        }
    }

    /**
     * This writes to `sourcePreferences`, unlike the other setters, because that is the store the
     * initial state and the listener read this key from. The key is in `atmosphereSettingsKeys`,
     * so the registered listener also fires and re-reads the same value.
     */
    fun updateLightPollutionSimulationEnabled(value: Boolean) {
        viewModelScope.launch {
            _state.update { it.copy(isLightPollutionSimulationEnabled = value) }
            sourcePreferences.edit { putBoolean("sky_quality_light_pollution_simulation_enabled", value) }
        }
    }

    fun updateHazeBrightness(value: Float) {
        viewModelScope.launch {
            _state.update { it.copy(hazeBrightness = value) }
            preferenceScope.activePreferences.edit { putFloat("HazeBrightness", value) }
        }
    }

    fun updateDustDensity(value: Float) {
        viewModelScope.launch {
            _state.update { it.copy(dustDensity = value) }
            preferenceScope.activePreferences.edit { putFloat("DustDensity", value) }
        }
    }

    fun updateOzoneConcentration(value: Float) {
        viewModelScope.launch {
            _state.update { it.copy(ozoneConcentration = value) }
            preferenceScope.activePreferences.edit { putFloat("OzoneConcentration", value) }
        }
    }

    fun updateGroundAlbedo(value: Float) {
        viewModelScope.launch {
            _state.update { it.copy(groundAlbedo = value) }
            preferenceScope.activePreferences.edit { putFloat("GroundAlbedo", value) }
        }
    }

    fun updateMultiScattering(value: Float) {
        viewModelScope.launch {
            _state.update { it.copy(multiScattering = value) }
            preferenceScope.activePreferences.edit { putFloat("MultiScatteringIntensity", value) }
        }
    }

    fun updateSetElevationFromLocation(value: Boolean) {
        viewModelScope.launch {
            _state.update { it.copy(setElevationFromLocation = value) }
            preferenceScope.activePreferences.edit { putBoolean("SetElevationFromLocation", value) }
        }
    }

    fun updateObserverElevation(value: Float) {
        viewModelScope.launch {
            _state.update { it.copy(observerElevation = value) }
            preferenceScope.activePreferences.edit { putFloat("ObserverElevation", value) }
        }
    }

    /**
     * Resets only the float sliders. The atmosphere, clouds and elevation-from-location switches
     * keep their values. The written defaults mirror the initial-read defaults.
     */
    fun resetSlidersToDefaults() {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    hazeBrightness = 25f,
                    dustDensity = 0f,
                    ozoneConcentration = 1f,
                    groundAlbedo = 0f,
                    multiScattering = 0f,
                    observerElevation = 0f,
                )
            }
            preferenceScope.activePreferences.edit {
                putFloat("HazeBrightness", 25f)
                putFloat("DustDensity", 0f)
                putFloat("OzoneConcentration", 1f)
                putFloat("GroundAlbedo", 0f)
                putFloat("MultiScatteringIntensity", 0f)
                putFloat("ObserverElevation", 0f)
            }
        }
    }

    /**
     * Unregisters the listener so that preference changes stop updating a view model that has been
     * cleared.
     */
    override fun onCleared() {
        sourcePreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Reads the sky-quality values from raw preferences only and clamps every Bortle value to
     * 1..9. For example, a stored `BortleClass` of 12 becomes 9, and a stored resolved class of 0
     * becomes 1.
     */
    fun resolveSkyQualityAtmosphereState(): SkyQualityAtmosphereState {
        val manualBortleClass = if (sourcePreferences.contains("BortleClass")) {
            sourcePreferences.getInt("BortleClass", 1).coerceIn(1, 9)
        } else {
            // Without a stored Bortle class, derive it from the light pollution setting.
            val item = SkyViewPreferenceValueItem.LightPollution
            // With neither `BortleClass` nor a light pollution value stored, the manual class
            // falls back to 1.
            if (!sourcePreferences.contains(item.preferenceKey)) {
                1
            } else {
                // The stored light pollution value is divided by 10 before it is passed on, so 215
                // becomes 21.5. Any exception thrown in this block also gives 1.
                runCatching {
                    BortleScale.levelForSqm(item.getCurrentValue(sourcePreferences) / 10f).coerceIn(1, 9)
                }.getOrDefault(1)
            }
        }
        val isPremiumUser = premiumNavigationGate.isPremium
        // A missing value, a null value, or a name that is not a `SkyQualityMode` constant all
        // give `MANUAL`. For example, "FOO" makes `valueOf` throw, and the result is `MANUAL`.
        val storedMode = sourcePreferences.getString("sky_quality_mode", "MANUAL")
            ?.let { runCatching { SkyQualityMode.valueOf(it) }.getOrDefault(SkyQualityMode.MANUAL) }
            ?: SkyQualityMode.MANUAL
        // A stored automatic mode counts only for premium users. A non-premium user with
        // `AUTOMATIC_LOCATION` stored is shown as manual.
        val isAutomatic = isPremiumUser && storedMode == SkyQualityMode.AUTOMATIC_LOCATION
        // When no resolved class is stored, the manual class is used. For example, a manual class
        // of 4 with no resolved value displays 4.
        val resolvedBortleClass = sourcePreferences
            .getInt("sky_quality_resolved_bortle_class", manualBortleClass)
            .coerceIn(1, 9)
        return SkyQualityAtmosphereState(
            manualBortleClass = manualBortleClass,
            displayedBortleClass = resolvedBortleClass,
            isAutomatic = isAutomatic,
            isPremiumUser = isPremiumUser,
        )
    }

    companion object
}

/**
 * These are the keys whose change makes the listener recompute the sky-quality state. The light
 * pollution key is included because the manual Bortle class is derived from it when `BortleClass`
 * is absent.
 */
internal val atmosphereSettingsKeys = setOf(
    "sky_quality_mode",
    "sky_quality_resolved_bortle_class",
    "BortleClass",
    "sky_quality_light_pollution_simulation_enabled",
    SkyViewPreferenceValueItem.LightPollution.preferenceKey
)
