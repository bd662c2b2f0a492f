/*
 * After suspending for 500 ms, clears the initialized flag and logs that the JD observer is
 * active.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun TonightsBestViewModel.resumeCalculations() {
    delay(500)
    initialized = false
    Timber.tag("TonightsBestViewModel").d("Resume flag cleared - JD observer now active")
}
