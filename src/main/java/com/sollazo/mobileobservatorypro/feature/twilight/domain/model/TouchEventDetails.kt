/*
 * Holds the sun's rise, set, transit, antitransit and the morning and evening twilight events
 * shown for a touched point on the twilight diagram.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.model

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent

data class TouchEventDetails(
    val rise: RiseSetEvent,
    val transit: RiseSetEvent,
    val antitransit: RiseSetEvent,
    val set: RiseSetEvent,
    val astroTwilightMorning: RiseSetEvent,
    val astroTwilightEvening: RiseSetEvent,
    val nauticalTwilightMorning: RiseSetEvent,
    val nauticalTwilightEvening: RiseSetEvent,
    val civilTwilightMorning: RiseSetEvent,
    val civilTwilightEvening: RiseSetEvent,
) {
    companion object {
        /**
         * Used by DiagramTouchState.Initial. In every event the first three arguments and the last
         * one are zero, so the events differ only in the fourth argument: 0 for rise and the
         * morning twilights, 2 for set and the evening ones, 1 for transit and 3 for antitransit.
         */
        val empty = TouchEventDetails(
            rise = RiseSetEvent(0.0, 0.0, 0.0, 0, 0),
            transit = RiseSetEvent(0.0, 0.0, 0.0, 1, 0),
            antitransit = RiseSetEvent(0.0, 0.0, 0.0, 3, 0),
            set = RiseSetEvent(0.0, 0.0, 0.0, 2, 0),
            astroTwilightMorning = RiseSetEvent(0.0, 0.0, 0.0, 0, 0),
            astroTwilightEvening = RiseSetEvent(0.0, 0.0, 0.0, 2, 0),
            nauticalTwilightMorning = RiseSetEvent(0.0, 0.0, 0.0, 0, 0),
            nauticalTwilightEvening = RiseSetEvent(0.0, 0.0, 0.0, 2, 0),
            civilTwilightMorning = RiseSetEvent(0.0, 0.0, 0.0, 0, 0),
            civilTwilightEvening = RiseSetEvent(0.0, 0.0, 0.0, 2, 0),
        )
    }
}
