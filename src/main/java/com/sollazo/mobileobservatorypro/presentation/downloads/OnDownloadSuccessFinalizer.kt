package com.sollazo.mobileobservatorypro.presentation.downloads

import timber.log.Timber

/**
 * Invokes [callback] to finalise download metadata and suppresses any [Exception] that
 * escapes, logging it with [Timber] together with [logKey].
 *
 * The download itself has already succeeded when this is called.
 */
suspend fun finalizeDownloadSuccess(logKey: String, callback: suspend () -> Unit) {
    // Failures are only logged, so a metadata problem never turns the finished download into an
    // error.
    try {
        callback()
    } catch (e: Exception) {
        Timber.e(e, "Failed to finalize download metadata for $logKey")
    }
}
