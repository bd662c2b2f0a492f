/*
 * Unhooks a sky view component set from its outside listeners when the Compose effect ends,
 * logging first: the shared horizon coordinator drops its drawer, and the view's FOV frame and
 * simulator callbacks, the renderer's path listener and the path computer's result listener are
 * all set to null.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.runtime.DisposableEffectResult
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import timber.log.Timber

/**
 * Disposable effect result for SkyView components cleanup.
 */
class SkyViewComponentsDisposable(
    private val sharedHorizonCoordinator: HorizonCoordinator?,
    private val skyViewComponents: SkyViewComponents
) : DisposableEffectResult {
    override fun dispose() {
        Timber.tag("SkyViewOpenGLContent").d("SkyView components disposing")
        sharedHorizonCoordinator?.skyViewDrawer = null
        skyViewComponents.skyView.setOnOpenFovFrameSettings(null)
        skyViewComponents.skyView.setOnOpenBildfeldSimulator(null)
        skyViewComponents.skyView.setOnFovFrameRotationChanged(null)
        skyViewComponents.skyViewRenderer.pathUpdateListener = null
        skyViewComponents.skyViewRenderer.skyPath?.pathComputer?.resultListener = null
    }
}
