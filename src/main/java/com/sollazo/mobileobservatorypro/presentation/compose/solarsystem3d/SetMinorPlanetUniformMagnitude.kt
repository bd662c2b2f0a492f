/*
 * Sets the uniform magnitude used for minor planets by clamping the input to -2 through 12,
 * writing it into the UI state and passing it to a debounced float preference save.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class SetMinorPlanetUniformMagnitude(private val viewModel: SolarSystem3DViewModel) {
    operator fun invoke(value: Float) {
        try {
            // For example, 15 becomes 12 and -3 becomes -2; values inside the range pass through
            // unchanged.
            val clamped = value.coerceIn(-2f, 12f)
            viewModel.mutableUiState.update { state ->
                state.copy(minorPlanetUniformMagnitude = clamped)
            }
            // The key string must match the one used when this preference is read back, or the
            // saved value is never restored.
            viewModel.persistFloatPreferenceDebounced(
                "v4_preferenceMinorPlanetUniformMagnitude",
                clamped,
            )
        } catch (e: Exception) {
            // Failures from either step are logged and not rethrown, so a bad update does not
            // crash the caller.
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to set minor planet uniform magnitude")
        }
    }
}
