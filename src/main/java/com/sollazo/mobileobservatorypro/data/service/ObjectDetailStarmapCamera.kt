package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

/**
 * Bundles what a detail starmap needs to aim its camera: the object, a center in degrees, the
 * field of view and whether to orient equatorially.
 */
data class ObjectDetailStarmapCamera(
    val renderObject: CelestialObject,
    val cameraCenterDegrees: Pair<Float, Float>,
    val fieldOfViewDegrees: Float,
    val useEquatorialOrientation: Boolean,
)
