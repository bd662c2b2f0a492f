package com.sollazo.mobileobservatorypro.feature.sun.presentation

/** The sky's state from the Sun's altitude: day, the three twilights (6, 12, 18 degrees down), night. */
enum class TwilightState {
    DAY,
    CIVIL_TWILIGHT,
    NAUTICAL_TWILIGHT,
    ASTRONOMICAL_TWILIGHT,
    NIGHT
}
