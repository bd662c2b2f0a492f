/*
 * Used as a Compose disposal result: it detaches the osmdroid MapView held in the state and then
 * sets the state to null, so later reads find no view.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import org.osmdroid.views.MapView

class MapViewDisposable(
    private val mapView: MutableState<MapView?>
) : DisposableEffectResult {
    override fun dispose() {
        mapView.value?.onDetach()
        mapView.value = null
    }
}
