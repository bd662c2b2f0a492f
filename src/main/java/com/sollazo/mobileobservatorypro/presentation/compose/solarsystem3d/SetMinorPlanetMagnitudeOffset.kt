/*
 * Sets the minor planet magnitude offset by clamping the input, putting it into the view model's
 * UI state, then passing it to a debounced float preference save.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class SetMinorPlanetMagnitudeOffset(private val viewModel: SolarSystem3DViewModel) {
    operator fun invoke(value: Float) {
        try {
            // Values outside 0 to 8 are pinned to the nearest bound, so 9.5 becomes 8 and -1
            // becomes 0; the clamped value is both shown and saved.
            val clamped = value.coerceIn(0f, 8f)
            viewModel.mutableUiState.update { state ->
                state.copy(minorPlanetMagnitudeOffset = clamped)
            }
            // Called only after the state update succeeds, so a throw there leaves the stored
            // preference untouched.
            viewModel.persistFloatPreferenceDebounced(
                "v4_preferenceMinorPlanetMagnitudeOffset",
                clamped,
            )
        } catch (e: Exception) {
            // Any exception is logged and swallowed, and the caller gets no signal of failure.
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to set minor planet magnitude offset")
        }
    }
}
