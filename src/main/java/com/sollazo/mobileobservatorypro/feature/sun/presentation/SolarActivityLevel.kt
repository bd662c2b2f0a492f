package com.sollazo.mobileobservatorypro.feature.sun.presentation

/** How active the Sun is now, from the X-ray flare class and the solar flux (lowest first). */
enum class SolarActivityLevel {
    LOW,
    MODERATE,
    HIGH,
    VERY_HIGH,
    EXTREME
}
