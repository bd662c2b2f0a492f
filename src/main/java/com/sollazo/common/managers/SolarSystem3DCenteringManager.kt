package com.sollazo.common.managers

import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SolarSystem3DCenteringManager
@Inject
constructor() {
    // Volatile allows lock-free reads; each call replaces any earlier request. The 3D view model
    // clears it (under this object's lock) when it consumes the request.
    @Volatile
    var pendingDetails: SolarSystem3DCenteringDetails? = null

    @Synchronized
    fun setPendingCentering(details: SolarSystem3DCenteringDetails) {
        Timber.tag(TAG).d("Setting pending centering: object=${details.objectId}")
        pendingDetails = details
    }

    companion object {
        private const val TAG = "SolarSystem3DCenteringManager"
    }
}
