/*
 * Reads the databases for the initial JD position, then, under the manager's monitor, sets the
 * state to READY, sets mutableInitializingState to true and completes the deferred so awaiting
 * callers resume. Cancellation is logged and rethrown without changing the state. Any other
 * exception sets FAILED and completes the deferred exceptionally.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context

import java.util.concurrent.CancellationException

import timber.log.Timber

internal suspend fun ObjectCoordinatesManager.startInitializationAsync(
    context: Context,
    initialJdPos: JDPosition
) {
    try {
        startReadDatabases(context, initialJdPos)

        // Mark as fully ready
        synchronized(this) {
            initializationState = InitializationState.READY
            mutableInitializingState.value = true
            initializationDeferred?.complete(Unit)
        }

        Timber.tag("ObjectCoordinatesManager").i("✅ Async initialization complete - state is now READY")

    } catch (e: CancellationException) {
        Timber.tag("ObjectCoordinatesManager").w("⚠️ Initialization was cancelled")
        throw e
    } catch (e: Exception) {
        Timber.tag("ObjectCoordinatesManager").e(e, "❌ Async initialization failed")
        synchronized(this) {
            initializationState = InitializationState.FAILED
            initializationDeferred?.completeExceptionally(e)
        }
    }
}
