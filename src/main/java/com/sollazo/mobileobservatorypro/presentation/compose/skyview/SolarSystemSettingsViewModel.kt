/*
 * Holds the editable solar-system sky-view settings for minor planets, comets and meteor showers
 * as one immutable UI state, and writes each change back to shared preferences. The state is read
 * once at construction. Each update method then copies the state with the new value and stores it
 * under the same key it was loaded from. Boolean, enum and integer settings are written straight
 * away. Float magnitudes go through a per-key debounce, so a dragged slider produces one write,
 * and onCleared writes any value still waiting.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.CometRenderMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every setting is read and written through preferenceScope.activePreferences; the injected
 * preferences object is used directly only to read the presentation mode.
 */
class SolarSystemSettingsViewModel @Inject constructor(
    defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Keeps the raw preferences next to the object returned by
     * SkyViewStylePreferences.wrapPreferences, so both are reachable from one place.
     */
    private val preferenceScope = PreferenceScope(
        sourcePreferences = defaultPreferences,
        activePreferences = SkyViewStylePreferences.wrapPreferences(defaultPreferences)
    )
    private
    /**
     * Computed once, when the view model is built, and true for every presentation mode except
     * NATURAL. A later change of mode is not seen by this instance.
     */
    val nonNaturalMode = SkyViewPresentationMode.fromPreferences(preferenceScope.sourcePreferences) != SkyViewPresentationMode.NATURAL

    /**
     * Assigned in init after all preferences are read; uiState exposes it read-only.
     */
    private val _uiState: MutableStateFlow<SolarSystemSettingsUiState>

    val uiState: StateFlow<SolarSystemSettingsUiState>

    /**
     * Latest float per key that is not yet written. An entry exists only between a slider change
     * and the write of its debounce job, or until onCleared flushes it.
     */
    private val pendingFloatValues = mutableMapOf<String, Float>()
    /**
     * At most one waiting job per key, because persistFloatPreferenceDebounced cancels the old one
     * before starting a new one.
     */
    private val debounceJobs = mutableMapOf<String, Job>()

    companion object {
        // A value is written only after its key has seen no new value for this long. For example,
        // changes at 0, 100 and 250 ms lead to a single write of the 250 ms value at about 450 ms.
        private const val DEBOUNCE_DELAY_MS = 200L
    }

    init {
            val activePreferences = preferenceScope.activePreferences

            // Missing keys fall back to defaults: minor planets off, comets on, offsets 0, uniform
            // magnitudes 6, meteor custom rate 30. Markers start on only if the stored flag is
            // true and nonNaturalMode holds. A stored custom rate outside 1..200 is clamped in the
            // state only, so 500 shows as 200 while storage keeps 500 until the next update.
            _uiState = MutableStateFlow(
                SolarSystemSettingsUiState(
                    showMinorPlanets = activePreferences.getBoolean("v4_preferenceShowMinorPlanets", false),
                    showMinorPlanetMarkerSetting = nonNaturalMode,
                    showMinorPlanetMarkers = activePreferences.getBoolean("v4_preferenceShowMinorPlanetMarkers", false) && nonNaturalMode,
                    minorPlanetPopulationMode = MinorPlanetPopulationMode.fromValue(
                        activePreferences.getInt(
                            "v4_preferenceMinorPlanetPopulationMode",
                            MinorPlanetPopulationMode.DEFAULT.value
                        )
                    ),
                    minorPlanetBrightnessMode = MinorPlanetBrightnessMode.fromValue(
                        activePreferences.getInt(
                            "v4_preferenceMinorPlanetBrightnessMode",
                            MinorPlanetBrightnessMode.DEFAULT.value
                        )
                    ),
                    minorPlanetMagnitudeOffset = activePreferences.getFloat("v4_preferenceMinorPlanetMagnitudeOffset", 0f),
                    minorPlanetUniformMagnitude = activePreferences.getFloat("v4_preferenceMinorPlanetUniformMagnitude", 6f),
                    showComets = activePreferences.getBoolean("v4_preferenceShowCometsNew", true),
                    cometRenderMode = CometRenderMode.fromValue(
                        activePreferences.getInt(
                            "v4_preferenceCometRenderMode",
                            CometRenderMode.DEFAULT.value
                        )
                    ),
                    cometPopulationMode = CometPopulationMode.fromValue(
                        activePreferences.getInt(
                            "v4_preferenceCometPopulationMode",
                            CometPopulationMode.DEFAULT.value
                        )
                    ),
                    cometBrightnessMode = CometBrightnessMode.fromValue(
                        activePreferences.getInt(
                            "v4_preferenceCometBrightnessMode",
                            CometBrightnessMode.DEFAULT.value
                        )
                    ),
                    cometMagnitudeOffset = activePreferences.getFloat("v4_preferenceCometMagnitudeOffset", 0f),
                    cometUniformMagnitude = activePreferences.getFloat("v4_preferenceCometUniformMagnitude", 6f),
                    animateMeteorShowers = activePreferences.getBoolean("v4_preferenceAnimateMeteorShowers", false),
                    meteorRateMode = activePreferences.getInt("v4_preferenceMeteorRateMode", 0),
                    meteorCustomRate = activePreferences.getInt("v4_preferenceMeteorCustomRate", 30).coerceIn(1, 200),
                    meteorShowTrails = activePreferences.getBoolean("v4_preferenceMeteorShowTrails", true)
                )
            )
            // Must follow the _uiState assignment, since both are vals initialised here.
            uiState = _uiState.asStateFlow()
    }

    // Stores only the latest value per key after a short pause; onCleared flushes what is still pending.
    private fun persistFloatPreferenceDebounced(key: String, value: Float) {
            // The value is parked in the map first, so cancelling the older job below loses
            // nothing.
            pendingFloatValues[key] = value
            // Cancelling the waiting job restarts the delay, so a steady stream of changes
            // postpones the write until the stream stops.
            debounceJobs.remove(key)?.cancel()
            debounceJobs[key] = viewModelScope.launch {
                delay(DEBOUNCE_DELAY_MS)
                // The entry may already be gone because onCleared took it, and then there is
                // nothing left to write.
                val latest = pendingFloatValues.remove(key) ?: return@launch
                // Drops this job's own entry so the map holds only jobs that are still waiting.
                debounceJobs.remove(key)
                // apply() returns at once and leaves the disk write to the preferences
                // implementation.
                preferenceScope.activePreferences.edit().putFloat(key, latest).apply()
            }
    }

    override fun onCleared() {
            // Takes a snapshot before clearing. The cancelled jobs then cannot write, and each
            // pending value is written exactly once below.
            pendingFloatValues.toMap().also {
                debounceJobs.values.forEach { job -> job.cancel() }
                debounceJobs.clear()
                pendingFloatValues.clear()
            }.forEach { (key, value) ->
                preferenceScope.activePreferences.edit().putFloat(key, value).apply()
            }
    }

    /**
     * Same pattern as the other non-float setters: the state changes first so the UI reacts, then
     * the value is stored with apply().
     */
    fun updateShowMinorPlanets(show: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(showMinorPlanets = show) }
            preferenceScope.activePreferences.edit().putBoolean("v4_preferenceShowMinorPlanets", show).apply()
        }
    }

    /**
     * Stores and shows the value as given. Unlike init, it does not combine it with
     * nonNaturalMode.
     */
    fun updateShowMinorPlanetMarkers(show: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(showMinorPlanetMarkers = show) }
            preferenceScope.activePreferences.edit().putBoolean("v4_preferenceShowMinorPlanetMarkers", show).apply()
        }
    }

    /**
     * Enums are stored as their integer value, and init converts them back with fromValue.
     */
    fun updateMinorPlanetPopulationMode(mode: MinorPlanetPopulationMode) {
        viewModelScope.launch {
            _uiState.update { it.copy(minorPlanetPopulationMode = mode) }
            val prefs = preferenceScope.activePreferences
            val editor = prefs.edit()
            editor.putInt("v4_preferenceMinorPlanetPopulationMode", mode.value)
            editor.apply()
        }
    }

    fun updateMinorPlanetBrightnessMode(mode: MinorPlanetBrightnessMode) {
        viewModelScope.launch {
            _uiState.update { it.copy(minorPlanetBrightnessMode = mode) }
            val prefs = preferenceScope.activePreferences
            val editor = prefs.edit()
            editor.putInt("v4_preferenceMinorPlanetBrightnessMode", mode.value)
            editor.apply()
        }
    }

    fun updateMinorPlanetMagnitudeOffset(value: Float) {
        viewModelScope.launch {
            // Offsets are limited to 0..8, so 9.5 is both shown and stored as 8.
            val clamped = value.coerceIn(0f, 8f)
            _uiState.update { it.copy(minorPlanetMagnitudeOffset = clamped) }
            persistFloatPreferenceDebounced("v4_preferenceMinorPlanetMagnitudeOffset", clamped)
        }
    }

    fun updateMinorPlanetUniformMagnitude(value: Float) {
        viewModelScope.launch {
            // Uniform magnitudes are limited to -2..12, so -5 becomes -2.
            val clamped = value.coerceIn(-2f, 12f)
            _uiState.update { it.copy(minorPlanetUniformMagnitude = clamped) }
            persistFloatPreferenceDebounced("v4_preferenceMinorPlanetUniformMagnitude", clamped)
        }
    }

    /**
     * Uses the key "v4_preferenceShowCometsNew", the same key init reads, so the two must change
     * together.
     */
    fun updateShowComets(show: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(showComets = show) }
            preferenceScope.activePreferences.edit().putBoolean("v4_preferenceShowCometsNew", show).apply()
        }
    }

    fun updateCometRenderMode(mode: CometRenderMode) {
        viewModelScope.launch {
            _uiState.update { it.copy(cometRenderMode = mode) }
            val prefs = preferenceScope.activePreferences
            val editor = prefs.edit()
            editor.putInt("v4_preferenceCometRenderMode", mode.value)
            editor.apply()
        }
    }

    fun updateCometPopulationMode(mode: CometPopulationMode) {
        viewModelScope.launch {
            _uiState.update { it.copy(cometPopulationMode = mode) }
            val prefs = preferenceScope.activePreferences
            val editor = prefs.edit()
            editor.putInt("v4_preferenceCometPopulationMode", mode.value)
            editor.apply()
        }
    }

    fun updateCometBrightnessMode(mode: CometBrightnessMode) {
        viewModelScope.launch {
            _uiState.update { it.copy(cometBrightnessMode = mode) }
            val prefs = preferenceScope.activePreferences
            val editor = prefs.edit()
            editor.putInt("v4_preferenceCometBrightnessMode", mode.value)
            editor.apply()
        }
    }

    /**
     * Same 0..8 range and debounced write as the minor-planet offset, under the comet key.
     */
    fun updateCometMagnitudeOffset(value: Float) {
        viewModelScope.launch {
            val clamped = value.coerceIn(0f, 8f)
            _uiState.update { it.copy(cometMagnitudeOffset = clamped) }
            persistFloatPreferenceDebounced("v4_preferenceCometMagnitudeOffset", clamped)
        }
    }

    /**
     * Same -2..12 range as the minor-planet uniform magnitude.
     */
    fun updateCometUniformMagnitude(value: Float) {
        viewModelScope.launch {
            val clamped = value.coerceIn(-2f, 12f)
            _uiState.update { it.copy(cometUniformMagnitude = clamped) }
            persistFloatPreferenceDebounced("v4_preferenceCometUniformMagnitude", clamped)
        }
    }

    fun updateAnimateMeteorShowers(animate: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(animateMeteorShowers = animate) }
            preferenceScope.activePreferences.edit().putBoolean("v4_preferenceAnimateMeteorShowers", animate).apply()
        }
    }

    /**
     * The mode is stored as given, with no range check; init reads it back with default 0.
     */
    fun updateMeteorRateMode(mode: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(meteorRateMode = mode) }
            val prefs = preferenceScope.activePreferences
            val editor = prefs.edit()
            editor.putInt("v4_preferenceMeteorRateMode", mode)
            editor.apply()
        }
    }

    fun updateMeteorCustomRate(rate: Int) {
        viewModelScope.launch {
            // Same 1..200 range that init applies on load, so 0 becomes 1 and 250 becomes 200
            // before both state and storage.
            val clamped = rate.coerceIn(1, 200)
            _uiState.update { it.copy(meteorCustomRate = clamped) }
            val prefs = preferenceScope.activePreferences
            val editor = prefs.edit()
            editor.putInt("v4_preferenceMeteorCustomRate", clamped)
            editor.apply()
        }
    }

    /**
     * Written immediately like the other switches; init's default for a missing key is true.
     */
    fun updateMeteorShowTrails(show: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(meteorShowTrails = show) }
            preferenceScope.activePreferences.edit().putBoolean("v4_preferenceMeteorShowTrails", show).apply()
        }
    }

}
