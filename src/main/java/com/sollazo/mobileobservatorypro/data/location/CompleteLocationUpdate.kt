/*
 * Runs the given update on the main thread, at once if already there, even when the caller is
 * cancelled.
 */
package com.sollazo.mobileobservatorypro.data.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun completeLocationUpdate(update: () -> Unit) = withContext(Dispatchers.Main.immediate + NonCancellable) {
    update()
}
