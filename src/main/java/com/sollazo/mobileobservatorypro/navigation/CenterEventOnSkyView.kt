/*
 * Resolves the celestial objects named by event-centering details, then either selects the main
 * object on the sky view or animates the view onto the event. Object creation and a 2500 ms wait
 * run in the caller's coroutine context. Every call on the SkyViewOpenGL happens inside
 * withContext(Dispatchers.Main). The skipCentering flag chooses between queueing a
 * BackgroundTaskRunnable and calling centerEvent followed by queueing an EventCenteringRunnable.
 * Errors other than cancellation end in a log entry rather than a thrown exception.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.BackgroundTaskRunnable
import unnamed.EventCenteringRunnable

/** Centers an event on the sky view */
internal suspend fun centerEventOnSkyView(
    eventCenteringManager: EventCenteringManager,
    eventCenteringDetails: EventCenteringDetails,
    eventContext: Context,
    datePosition: DatePosition,
    skyViewOpenGL: SkyViewOpenGL?,
) {
    // Heavy operations on Default dispatcher, rendering on Main thread
    try {
        Timber.tag("EventCentering")
            .d("On Default dispatcher, creating celestial objects at preserved location")
        Timber.tag("EventCentering").d("Creating celestial objects...")
        // Only the first element of the returned pair decides whether anything happens; the second
        // is passed unchanged to centerEvent as the center object.
        val (mainObject, centerObject) =
            eventCenteringManager.createCelestialObjects(
                eventCenteringDetails,
                eventContext,
                datePosition,
            )
        // With no main object nothing is scheduled: this branch logs, the later null check logs
        // again, and the view is left untouched.
        if (mainObject == null) {
            Timber.tag("EventCentering")
                .e("Failed to create celestial object for ID: ${eventCenteringDetails.celestialObject1Id}")
        } else {
            Timber.tag("EventCentering")
                .d(
                    "Celestial object created successfully: ${mainObject.getDisplayName(eventContext)} (ID: ${mainObject.objectName})",
                )

            // The wait runs only when a main object exists and before the switch to Main, so a
            // cancellation during these 2500 ms ends the function before any view call.
            Timber.tag("EventCentering").d("Starting delay for OpenGL initialization...")

            // Small delay to let the OpenGL renderer initialize
            kotlinx.coroutines.delay(2500)

            Timber.tag("EventCentering").d("Delay complete! Triggering centerEvent() now!")

            Timber.tag("EventCentering")
                .d("Calling centerEvent() on SkyView with renderer's built-in animation")
        }

        if (mainObject != null) {
            // Update SkyView on Main dispatcher (only UI operations here)
            withContext(Dispatchers.Main) {
                // If skyViewOpenGL is null, the elvis branch logs a warning and neither selection
                // nor centering takes place.
                skyViewOpenGL?.let { skyView ->
                    if (eventCenteringDetails.skipCentering) {
                        Timber.tag("EventCentering")
                            .d("skipCentering=true: selecting object without centering animation")
                        // This path selects without animating: it queues a BackgroundTaskRunnable
                        // carrying the main object, the details and this Main-context coroutine
                        // scope, and never calls centerEvent.
                        skyView.queueEvent(
                            BackgroundTaskRunnable(
                                skyView,
                                mainObject,
                                datePosition,
                                eventContext,
                                eventCenteringDetails,
                                this,
                                2,
                            ),
                        )
                    } else {
                        Timber.tag("EventCentering")
                            .d("On Main dispatcher, calling centerEvent()...")
                        val eventType = eventCenteringDetails.eventType

                        // Pass scenic field of view if available and intended to be used
                        val scenicFov =
                            if (eventCenteringDetails.scenicFieldOfViewDegrees != null &&
                                eventCenteringDetails.forceScenicDisplay
                            ) {
                                // Both conditions must hold. With scenicFieldOfViewDegrees = 40.0
                                // and forceScenicDisplay = true, 40.0 is passed; with
                                // forceScenicDisplay = false, null is passed.
                                eventCenteringDetails.scenicFieldOfViewDegrees
                            } else {
                                null
                            }

                        // centerEvent is called directly on Main, and the EventCenteringRunnable
                        // is queued only after it returns.
                        skyView.centerEvent(
                            datePosition,
                            mainObject,
                            centerObject,
                            eventType,
                            scenicFov,
                        )

                        Timber.tag("EventCentering")
                            .d("Queuing OnResumeAction execution on GL thread")

                        skyView.queueEvent(
                            EventCenteringRunnable(
                                skyView,
                                eventCenteringDetails,
                                0,
                            ),
                        )

                        Timber.tag("EventCentering")
                            .d("centerEvent() called successfully - renderer should now animate")
                    }
                } ?: Timber.tag("EventCentering").w("SkyView reference lost before execution")
            }
        } else {
            Timber.tag("EventCentering")
                .e("Failed to create celestial object from ID: ${eventCenteringDetails.celestialObject1Id}")
        }
    } catch (e: CancellationException) {
        // Rethrowing lets a cancellation raised in delay or withContext reach the caller instead
        // of being swallowed by the Exception handler below.
        throw e
    } catch (e: Exception) {
        // Any other exception, including one thrown on Main, is logged and not rethrown. A
        // cancellation is rethrown above so the caller's cancellation is honored.
        Timber.tag("EventCentering").e(e, "Error in Default dispatcher block")
    }
}
