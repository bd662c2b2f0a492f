/*
 * One time sample of both objects' azimuth and altitude, the Sun's altitude and their separation.
 */
package com.sollazo.mobileobservatorypro.data.service

data class ConjunctionSkySample(
    val jd: Double,
    val object1AzDeg: Double,
    val object1AltDeg: Double,
    val object2AzDeg: Double,
    val object2AltDeg: Double,
    val sunAltDeg: Double,
    val separationDeg: Double?
)
