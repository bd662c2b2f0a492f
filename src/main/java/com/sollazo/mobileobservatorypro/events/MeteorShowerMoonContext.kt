/*
 * Moon interference score, illumination percent, and whether the Moon is up.
 */
package com.sollazo.mobileobservatorypro.events

data class MeteorShowerMoonContext(
    val score: Double,
    val illuminationPercent: Int,
    val moonAboveHorizon: Boolean
)
