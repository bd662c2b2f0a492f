/*
 * Flips the comets flag of a SolarSystem3DViewModel as a no-argument callback. invoke reads the
 * current state, writes the inverted value into the mutable UI state, then saves it to
 * preferences.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.core.content.edit
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class ToggleShowCometsReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
),
    () -> Unit {
    override fun invoke() {
        val viewModel = receiver as SolarSystem3DViewModel
        val uiState = viewModel.mutableUiState
        try {
            // Each call inverts the value it reads, so it works as a toggle: false becomes true,
            // and a second call restores false.
            val newValue = !(uiState.value as SolarSystem3DUiState).showComets
            uiState.update { it.copy(showComets = newValue) }
            // Saving the same newValue after the state update keeps the stored key in line with
            // the shown flag.
            viewModel.preferences.edit {
                putBoolean("ShowCometsNewSolarSystemOpenGLView", newValue)
            }
        } catch (e: Exception) {
            // Any Exception from the cast, update or edit is logged and not rethrown. If only the
            // save fails, the state stays flipped.
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle show comets")
        }
    }
}
