/*
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
package com.sollazo.feature.events.presentation.components

import kotlinx.coroutines.delay

private suspend fun delayBeforeRetry(delayMillis: Long) {
    delay(delayMillis)
}
