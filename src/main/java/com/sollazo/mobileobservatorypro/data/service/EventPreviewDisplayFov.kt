/*
 * Holds horizontal and vertical field-of-view extents, in degrees, as floats.
 */
package com.sollazo.mobileobservatorypro.data.service

data class EventPreviewDisplayFov(
    val horizontalDegrees: Float,
    val verticalDegrees: Float
)
