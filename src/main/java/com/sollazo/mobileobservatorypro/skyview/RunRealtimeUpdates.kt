package com.sollazo.mobileobservatorypro.skyview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Refreshes the object information once per second while [scope] is active and an object is shown.
 */

internal suspend fun CelestialObjectPopupViewModel.runRealtimeUpdates(scope: CoroutineScope) {

    // Checked before each pass, so the loop stops once no object is shown.
    while (scope.isActive && mutablePopupState.value.objectId != null) {

        try {

            updateObjectInfo()

        } catch (e: CancellationException) {

            // Rethrown so cancellation ends the loop instead of being swallowed by the handler
            // below.
            throw e

        } catch (e: Exception) {

            Timber.tag("CelestialObjectPopupVM").w(e, "Error updating object info")

        }

        kotlinx.coroutines.delay(1000L)

    }

}
