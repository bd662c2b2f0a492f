package com.sollazo.mobileobservatorypro.presentation.location

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import org.osmdroid.views.MapView

/**
 * Disposes the OSM map view when the composable leaves composition.
 */
internal class MapViewDisposeEffect(
    private val state: MutableState<MapView?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Releases the view before the reference is dropped.
        state.value?.onDetach()
        // Cleared so the detached view is not used again.
        state.value = null
    }
}
