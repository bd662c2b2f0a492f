/*
 * Applies one centering request to the sky view on the calling thread, which is Main in the
 * centering flow. With skipCentering it only queues a BackgroundTask for object1. Otherwise it
 * centers on the event, then queues an EventCenteringRunnable.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import timber.log.Timber
import unnamed.BackgroundTask
import unnamed.EventCenteringRunnable

/**
 * Helper for EventCenteringFlowBlock: Applies centering to SkyView on Main Thread
 */
fun applyEventCentering(
    skyView: SkyViewOpenGL?,
    details: EventCenteringDetails,
    position: DatePosition,
    object1: CelestialObject,
    object2: CelestialObject?,
    context: Context
) {
    val TAG = "EventCentering"
    if (skyView != null) {
        if (details.skipCentering) {
            Timber.tag(TAG).d("Flow: Selecting object without centering (skipCentering=true)")

            skyView.queueEvent(BackgroundTask(skyView, object1, position, context, details, 1))
        } else {
            val eventType = details.eventType
            val scenicFov = details.scenicFieldOfViewDegrees
            // A field of view is passed only when the request has a scenic value and forces scenic
            // display; e.g. a scenic value with forceScenicDisplay false still gives null.
            val fov = if (scenicFov != null && details.forceScenicDisplay) scenicFov else null

            skyView.centerEvent(position, object1, object2, eventType, fov)
            Timber.tag(TAG).d("Flow: Queuing OnResumeAction")
            // Queued only after centerEvent has returned, so it enters the sky view's queue after
            // anything that call queued.
            skyView.queueEvent(EventCenteringRunnable(skyView, details, 1))

            Timber.tag(TAG).d("Flow: centerEvent() called successfully")
        }
    } else {
        // The request is not retried; it is dropped with only this warning.
        Timber.tag(TAG).w("Flow: SkyView reference lost")
    }
}
