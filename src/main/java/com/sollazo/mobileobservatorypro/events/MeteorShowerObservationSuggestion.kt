/*
 * Optional suggested moment and Moon context, plus a dark-observing-window flag.
 */
package com.sollazo.mobileobservatorypro.events

import com.sollazo.mobileobservatorypro.DatePosition

data class MeteorShowerObservationSuggestion(
    val datePosition: DatePosition?,
    val moonContext: MeteorShowerMoonContext?,
    val hasDarkObservingWindow: Boolean
)
