/*
 * Tears down the 3D solar system view when a Compose disposable effect ends. It hands the last
 * camera state to the view model, clears the view's live-time provider and callbacks, and turns
 * preview off, then pauses the OpenGL view and unregisters its model controller.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import androidx.compose.runtime.DisposableEffectResult
import com.sollazo.feature.solarsystem3d.presentation.CameraState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

class CameraStatePersistenceDisposable(
    private val latestCameraState: AtomicReference<CameraState?>,
    private val components: SolarSystem3DComponents,
    private val viewModel: SolarSystem3DViewModel,
    private val tag: String
) : DisposableEffectResult {
    override fun dispose() {
        // Prefers the state last stored in the shared reference and asks the view only when that
        // is null, so the camera is read before the view is paused.
        val finalCameraState = latestCameraState.get() ?: components.solarSystemView.getCameraState()
        try {
            viewModel.updateCameraState(finalCameraState, persist = false)
        } catch (e: Exception) {
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to persist camera state")
        }
        components.solarSystemView.setSmoothLiveTimeEnabled(false)
        components.solarSystemView.setSmoothLiveDatePositionProvider(null)
        components.solarSystemView.setOnCameraStateChanged(null)
        components.solarSystemView.setOnSatelliteTimeOutsideReliableRangeChanged(null)
        viewModel.setPreviewEnabled(false)
        Timber.tag(tag).d("Solar System 3D OpenGL view paused")
        components.solarSystemView.onPause()
        components.solarSystemView.unregisterModelController()
    }
}
