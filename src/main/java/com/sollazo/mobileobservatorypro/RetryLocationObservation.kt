/*
 * Logs the failure, suspends for a backoff delay and always returns true to ask for another retry.
 */
package com.sollazo.mobileobservatorypro

import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun retryLocationObservation(cause: Throwable, attempt: Long): Boolean {
    Timber.e(cause, "Timezone authority unavailable; retrying location observation")
    // Linear backoff capped at 30 seconds
    val delayMs = ((attempt + 1).coerceAtMost(6) * 5_000L)
    // For example, attempt 0 waits 5 s and attempt 5 or later waits 30 s.
    delay(delayMs)
    return true
}
