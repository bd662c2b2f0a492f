/*
 * Fetches a high-resolution bitmap for an object and stores it in the popup state only when one
 * arrives. A null result is only logged, so whatever high-res bitmap the state held stays.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Loads the high-resolution image of [celestialObject] and publishes it to the popup state.
 */

internal suspend fun CelestialObjectPopupViewModel.runHighResImageRequest(
    celestialObject: CelestialObject,
    datePosition: DatePosition,
) {

    val bitmap = loadHighResImage(celestialObject, datePosition)

    if (bitmap != null) {

        Timber.tag("CelestialObjectPopupVM").d("High-res image ready: ${bitmap.width}x${bitmap.height}")

        // update swaps the state atomically, so changes other coroutines make to other popup
        // fields are kept.
        mutablePopupState.update { state -> state.copy(highResObjectImageBitmap = bitmap) }

    } else {

        Timber.tag("CelestialObjectPopupVM").w("High-res image returned null")

    }

}
