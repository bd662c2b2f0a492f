/*
 * Result record: a suggested moment, its Moon context, and whether it beat the peak night.
 */
package com.sollazo.mobileobservatorypro.events

import com.sollazo.mobileobservatorypro.DatePosition

data class MeteorShowerActiveOpportunity(
    val datePosition: DatePosition,
    val moonContext: MeteorShowerMoonContext,
    val isBetterThanPeakNight: Boolean
)
