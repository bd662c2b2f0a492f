/*
 * Carries sky colours and positions, Moon altitude, illumination and position arrays, and Sun and
 * Moon rise and set events, tagged with a dateKey string.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent

data class SharedSkyMoonData(
    val skyColors: IntArray,
    val skyPositions: FloatArray,
    val moonAltitudes: FloatArray,
    val moonIlluminatedFractions: FloatArray,
    val moonPositions: FloatArray,
    val sunRise: RiseSetEvent,
    val sunSet: RiseSetEvent,
    val moonRise: RiseSetEvent,
    val moonSet: RiseSetEvent,
    val dateKey: String
)
