/*
 * Keeps the last stored camera state in one injected singleton for later reads in the process; it
 * is null until the first store.
 */
package com.sollazo.feature.solarsystem3d.presentation

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * A singleton holder for the camera state of the current session.
 */
@Singleton
class SolarSystem3DCameraSessionManager @Inject constructor() {
    /**
     * Volatile lets the unsynchronized getter see the latest write.
     */
    @Volatile
    private var cameraState: CameraState? = null

    @Synchronized
    fun storeSession(state: CameraState) {
        // Timber.tag applies only to the next log call, so it must come directly before Timber.d.
        Timber.tag(TAG)
        Timber.d("Storing session camera state: $state")
        this.cameraState = state
    }

    fun getCameraState(): CameraState? = cameraState

    companion object {
        private const val TAG = "SolarSystem3DCameraSession"
    }
}
