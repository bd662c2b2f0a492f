package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Helper Function for EventCentering's centering flow.
 * Performs celestial object creation (Computation) on Default Dispatcher,
 * and zooms/centers on the Main Thread (UI).
 */
suspend fun centerEventBlock(
    eventCenteringManager: EventCenteringManager,
    details: EventCenteringDetails,
    context: Context,
    position: DatePosition,
    skyView: SkyViewOpenGL?,
) {
    val TAG = "EventCentering"

    // --- BACKGROUND THREAD STARTET HIER (Default Dispatcher) ---
        try {

            // object2 may be null; only object1 is required to continue.
            val (object1, object2) = eventCenteringManager.createCelestialObjects(details, context, position)

            if (object1 != null) {
                Timber.tag(TAG).d("Flow: Celestial object created successfully: ${object1.getDisplayName(context)}")

                // Fixed 500 ms pause between object creation and the main-thread centering step.
                delay(500)

                // We use withContext(Main) to get onto the UI thread for the standard flow
                withContext(Dispatchers.Main) {
                    applyEventCentering(skyView, details, position, object1, object2, context)
                }

             } else {
                 // Centering is skipped with no retry, and the caller still returns normally.
                 Timber.tag(TAG).e("Flow: Failed to create celestial object from ID: ${details.celestialObject1Id}")
             }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other errors end the flow here and are not passed on to the caller.
            Timber.tag(TAG).e(e, "Flow: Error in Default dispatcher block")
    }
}
