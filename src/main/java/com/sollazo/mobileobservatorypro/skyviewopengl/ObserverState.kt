/*
 * Bundles an observer's Earth-fixed position, local east/north/up vectors, height in kilometres
 * and Greenwich sidereal angle in radians.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal data class ObserverState(
    val positionEcef: MeteorVec3,
    val east: MeteorVec3,
    val north: MeteorVec3,
    val up: MeteorVec3,
    val heightKm: Double,
    val greenwichSiderealRad: Double
)
