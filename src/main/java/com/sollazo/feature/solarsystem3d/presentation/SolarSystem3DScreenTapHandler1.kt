/*
 * Same tap forwarding as the other handler: each tap's offset goes to handleTap together with the
 * current isFullScreen value, read from uiState only when the tap fires.
 */
package com.sollazo.feature.solarsystem3d.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SolarSystem3DScreenTapHandler1(
    private val viewModel: SolarSystem3DViewModel,
    private val uiState: State<SolarSystem3DUiState>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures(
        onTap = { viewModel.handleTap(it, uiState.value.isFullScreen) },
    )
}
