/*
 * Feeds sensor orientation into the sky view renderer while live mode is on. run combines the view
 * model's orientation events with its live-mode azimuth and altitude offsets, and
 * OrientationOffsetsCollector applies each pair to the renderer.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewUiState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Helper class for observing orientation events.
 *
 */
internal class LiveOrientationObserver(
    private val state: AugmentedSkyViewUiState,
    private val model: AugmentedSkyViewViewModel,
    private val components: AugmentedSkyViewComponents
) {
    /**
     * Collects sensor orientation events combined with the live mode offsets and updates the sky view renderer.
     */
    suspend fun run() {
        // The flag is read once at start, so if live mode is off, nothing is collected and run
        // returns at once.
        if (!state.isLiveMode) {
            Timber.tag("AugmentedSkyViewOpenGLContent").d("Live mode disabled")
            return
        }

        Timber.tag("AugmentedSkyViewOpenGLContent").d("Live mode enabled, observing sensor orientation")
        
        try {
            // distinctUntilChanged stops other uiState changes from re-emitting when both offsets
            // are unchanged.
            val offsetsFlow = model.uiState.map { Pair(it.liveModeAzimuthOffset, it.liveModeAltitudeOffset) }.distinctUntilChanged()
            
            // combine first emits after both flows have emitted once, then on each new value of
            // either, pairing it with the latest of the other.
            combine(model.orientationEvents, offsetsFlow) { latestOrientation, offsets -> Pair(latestOrientation, offsets) }
                .collect(OrientationOffsetsCollector(components))
        } catch (e: Exception) {
            // An error from either flow or from the collector is logged and ends run rather than
            // propagating.
            Timber.tag("AugmentedSkyViewOpenGLContent").e(e, "Error collecting sensor orientation")
        }
    }
}
