package com.sollazo.common.managers

import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveModeActivationManager
@Inject
constructor() {
    // Volatile lets callers read without the lock. This class only ever sets the flag to true; the
    // sky view clears it, under this object's lock, when it consumes the request.
    @Volatile
    var liveModeRequested: Boolean = false

    @Synchronized
    fun requestActivation() {
        Timber.tag(TAG).d("Requesting live mode activation")
        liveModeRequested = true
    }

    companion object {
        private const val TAG = "LiveModeActivationManager"
    }
}
