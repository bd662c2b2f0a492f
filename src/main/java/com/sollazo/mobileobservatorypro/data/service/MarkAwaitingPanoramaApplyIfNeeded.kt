package com.sollazo.mobileobservatorypro.data.service

import kotlinx.coroutines.delay
import timber.log.Timber

// Finishes the progress if the panorama is still awaiting its apply after five seconds.
internal suspend fun HorizonCoordinator.finishPanoramaApplyAfterTimeout() {
    delay(5_000L)
    // If the apply already finished, this is false and nothing is reset.
    if (awaitingPanorama) {
        Timber.tag("HorizonCoordinator").w("Panorama apply timeout reached, finishing progress defensively")
        resetComputation()
    }
}
