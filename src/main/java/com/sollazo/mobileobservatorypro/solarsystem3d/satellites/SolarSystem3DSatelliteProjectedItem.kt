/*
 * Holds one satellite's screen position, screen radius, distance to the eye and local coordinates,
 * with optional label text and a label-eligibility flag.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d.satellites

data class SolarSystem3DSatelliteProjectedItem(
    val objectId: String,
    val noradId: Int,
    val screenX: Float,
    val screenY: Float,
    val screenZ: Float,
    val screenRadius: Float,
    val distanceToEye: Float,
    val localX: Float,
    val localY: Float,
    val localZ: Float,
    val labelText: String?,
    val labelEligible: Boolean,
)
