/*
 * Bundles six Julian-day times, each nullable, into one immutable data-class value.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

internal data class SolarGlobalContactTimes(
    val p1Jd: Double?,
    val p4Jd: Double?,
    val u1Jd: Double?,
    val u2Jd: Double?,
    val u3Jd: Double?,
    val u4Jd: Double?,
)
