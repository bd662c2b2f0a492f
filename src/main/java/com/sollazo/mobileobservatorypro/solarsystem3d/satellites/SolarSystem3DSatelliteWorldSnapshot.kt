/*
 * Holds the membership key, a Julian-date-style jd and the render items; create() gives an empty
 * snapshot whose jd is NaN, which compares unequal to every jd, itself included.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d.satellites

data class SolarSystem3DSatelliteWorldSnapshot(
    val membershipKey: String,
    val jd: Double,
    val items: List<SolarSystem3DSatelliteRenderItem>,
) {
    companion object {
        fun create(membershipKey: String = "empty"): SolarSystem3DSatelliteWorldSnapshot {
            return SolarSystem3DSatelliteWorldSnapshot(
                membershipKey = membershipKey,
                jd = Double.NaN,
                items = emptyList()
            )
        }
    }
}
