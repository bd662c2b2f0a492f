/*
 * Loads a dynamic image for one object and records the objectId, jd and time it was requested for,
 * whether or not a bitmap came back. The popup state changes only while it still shows objectId.
 * Afterwards the pending-request fields are cleared, but only by the job whose token is still
 * current.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import kotlinx.coroutines.flow.update

/**
 * Loads the dynamic image of [celestialObject] and shows it if the popup still displays [objectId].
 */

internal suspend fun CelestialObjectPopupViewModel.scheduleDynamicImageJob(
    celestialObject: CelestialObject,
    datePosition: DatePosition,
    objectId: String,
    jd: Double,
    then: Long,
    requestToken: Any?,
) {

    // try/finally runs the pending-request cleanup even if loading throws or the coroutine is
    // cancelled.
    try {

        val bitmap = loadDynamicImage(celestialObject, datePosition)

        if (bitmap != null) {

            lastDynamicImageObjectId = objectId

            lastDynamicImageJd = jd

            lastDynamicImageTime = then

            // If the user switched objects during loading, the state is returned unchanged, so a
            // stale bitmap never replaces the newer object's image.
            mutablePopupState.update { state ->
                if (state.objectId == objectId) {
                    state.copy(objectImageBitmap = bitmap, isDynamicImage = true, isLoadingImage = false)
                } else {
                    state
                }
            }

        } else {

            // A null result is recorded exactly like a success.
            lastDynamicImageObjectId = objectId

            lastDynamicImageJd = jd

            lastDynamicImageTime = then

            mutablePopupState.update { state ->
                if (state.objectId == objectId) {
                    // Without a bitmap, only the loading flag clears; the current image stays.
                    state.copy(isLoadingImage = false)
                } else {
                    state
                }
            }

        }

    } finally {

        // Only clear the pending request if no newer request has replaced it.
        if (pendingImageRequest === requestToken) {

            pendingDynamicImageObjectId = null

            pendingDynamicImageJd = null

            pendingImageRequest = null

        }

    }

}
