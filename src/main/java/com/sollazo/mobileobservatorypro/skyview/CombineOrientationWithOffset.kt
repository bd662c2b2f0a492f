/*
 * Packs an orientation and its offset pair into one value, unchanged, so combine can pass both on
 * together.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.skyview.domain.model.CameraOrientation

internal fun combineOrientationWithOffset(
    orientation: CameraOrientation,
    offset: Pair<Float, Float>,
): Pair<CameraOrientation, Pair<Float, Float>> {
    return orientation to offset
}
