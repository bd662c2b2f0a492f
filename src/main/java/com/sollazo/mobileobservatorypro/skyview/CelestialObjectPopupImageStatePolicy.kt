package com.sollazo.mobileobservatorypro.skyview

import android.graphics.Bitmap
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState

/**
 * Decides what image the popup shows when an object is marked, before any dynamic image loads.
 * The same object marked again keeps the bitmap it already shows and asks for no forced reload;
 * another object starts from its fallback drawable, drops the previous image bookkeeping and
 * forces a fresh load. A load is requested only for eligible objects with a date position.
 */
internal object CelestialObjectPopupImageStatePolicy {

    data class InitialImageState(
        val objectImageBitmap: Bitmap?,
        val objectImageResId: Int,
        val isObjectImageLoading: Boolean,
        val shouldResetDynamicImageTracking: Boolean,
        val shouldRequestDynamicImage: Boolean,
        val forceDynamicImageRequest: Boolean
    )

    fun computeInitialImageState(
        currentState: CelestialObjectPopupState,
        objectId: String,
        fallbackImageResId: Int,
        hasDatePosition: Boolean,
        isDynamicImageEligible: Boolean
    ): InitialImageState {
        val canLoad = isDynamicImageEligible && hasDatePosition
        if (currentState.objectId == objectId) {
            val bitmap = currentState.objectImageBitmap
            return InitialImageState(
                objectImageBitmap = bitmap,
                objectImageResId = fallbackImageResId,
                isObjectImageLoading = canLoad && bitmap == null,
                shouldResetDynamicImageTracking = false,
                shouldRequestDynamicImage = canLoad,
                forceDynamicImageRequest = false
            )
        }
        return InitialImageState(
            objectImageBitmap = null,
            objectImageResId = fallbackImageResId,
            isObjectImageLoading = canLoad,
            shouldResetDynamicImageTracking = true,
            shouldRequestDynamicImage = canLoad,
            forceDynamicImageRequest = canLoad
        )
    }
}
