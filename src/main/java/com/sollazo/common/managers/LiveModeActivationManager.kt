package com.sollazo.common.managers

import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveModeActivationManager
@Inject
constructor() {
    // Volatile lets callers read without the lock, and this class only ever sets the flag to true.
    @Volatile
    var liveModeRequested: Boolean = false
        private set

    @Synchronized
    fun requestActivation() {
        Timber.tag(TAG).d("Requesting live mode activation")
        liveModeRequested = true
    }

    companion object {
        private const val TAG = "LiveModeActivationManager"
    }
}
