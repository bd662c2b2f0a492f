/*
 * Backs the deep-sky settings screen by mirroring stored preferences in one UI state flow, which
 * is loaded once at construction and then changed through the setter methods. Most keys live in
 * the store returned by AugmentedPreferenceScope. The asterism line alpha and color are read from
 * the injected default store, and the alpha is also written there. Each setter first updates the
 * in-memory state and then queues the matching preference write, so the screen shows the change
 * before it reaches disk.
 */
package com.sollazo.feature.augmented.presentation.settings

import kotlinx.coroutines.flow.update
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AugmentedDeepSkySettingsViewModel @Inject constructor(
    val defaultPreferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Built from the default store; its activePreferences becomes the store for the deep-sky,
     * minor planet and comet keys below.
     */
    private val preferenceScope: AugmentedPreferenceScope =
        AugmentedPreferenceScope(defaultPreferences)
    private val scopedPreferences: SharedPreferences =
        preferenceScope.activePreferences

    /**
     * Holds the UiState defaults until the init coroutine replaces it with stored values. It is
     * internal, so code in the same module can also write it.
     */
    internal val mutableUiState = MutableStateFlow(AugmentedDeepSkySettingsUiState())
    val uiState: StateFlow<AugmentedDeepSkySettingsUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            while (true) {
                val current = mutableUiState.value
                // A key that is absent falls back to its given default. The asterism alpha is
                // clamped to 0..255, so a stored 300 reads as 255 and -5 reads as 0. The color is
                // kept only inside 0..0xFFFFFF, so a negative Int, or any value with bits above
                // the low 24, falls back to the default color.
                val updated = AugmentedDeepSkySettingsUiState(
                    showDeepSky = scopedPreferences.getBoolean("v4_preferenceShowDeepSkyAugmented", true),
                    showDeepSkyLabels = scopedPreferences.getBoolean("v4_preferenceShowDeepSkyLabelsAugmented", true),
                    alwaysShowFaint = scopedPreferences.getBoolean("v4_preferenceAlwaysShowFaintDeepSkyAugmented", false),
                    magnitudeLimit = scopedPreferences.getFloat("DeepSkyMagnitudeLimitPreferenceAugmented", 8.6f),
                    showMinorPlanets = scopedPreferences.getBoolean("v4_preferenceShowMinorPlanetsAugmented", true),
                    showComets = scopedPreferences.getBoolean("v4_preferenceShowCometsAugmented", true),
                    asterismLinesAlpha = defaultPreferences.getFloat("AsterismLinesAlpha", 100f).coerceIn(0f, 255f),
                    asterismLineColor = defaultPreferences.getInt("AsterismLineColor", 0xDAA520).let { if (it in 0..0xFFFFFF) it else 0xDAA520 },
                )
                // The swap succeeds only if the flow still holds the snapshot taken at the top of
                // the pass. If a setter changed the state in between, the loop rebuilds from
                // storage, which by then holds the setter's value, instead of overwriting that
                // change with a stale read.
                if (mutableUiState.compareAndSet(current, updated)) break
            }
        }
    }


    /**
     * Every setter here follows this order: update the state first, then an apply() edit that
     * changes the in-memory store at once and writes to disk in the background.
     */
    fun setShowDeepSky(value: Boolean) {
        mutableUiState.update { it.copy(showDeepSky = value) }
        scopedPreferences.edit().putBoolean("v4_preferenceShowDeepSkyAugmented", value).apply()
    }

    fun setShowDeepSkyLabels(value: Boolean) {
        mutableUiState.update { it.copy(showDeepSkyLabels = value) }
        scopedPreferences.edit().putBoolean("v4_preferenceShowDeepSkyLabelsAugmented", value).apply()
    }

    fun setMagnitudeLimit(value: Float) {
        mutableUiState.update { it.copy(magnitudeLimit = value) }
        scopedPreferences.edit().putFloat("DeepSkyMagnitudeLimitPreferenceAugmented", value).apply()
    }

    fun setShowMinorPlanets(value: Boolean) {
        mutableUiState.update { it.copy(showMinorPlanets = value) }
        scopedPreferences.edit().putBoolean("v4_preferenceShowMinorPlanetsAugmented", value).apply()
    }

    fun setShowComets(value: Boolean) {
        mutableUiState.update { it.copy(showComets = value) }
        scopedPreferences.edit().putBoolean("v4_preferenceShowCometsAugmented", value).apply()
    }

    /** The slider shows percent; the state and the stored value hold 0..255. */
    fun setAsterismLinesAlpha(value: Float) {
        // Converts percent to the 0..255 scale, so 100 gives 255 and 50 gives 127.5. No clamp is
        // applied here, but the next load clamps the stored value to 0..255.
        mutableUiState.update { it.copy(asterismLinesAlpha = value * 255 / 100) }
        // Written to the default store, not the scoped one, matching where init reads this key.
        defaultPreferences.edit().putFloat("AsterismLinesAlpha", value * 255 / 100).apply()
    }
}
