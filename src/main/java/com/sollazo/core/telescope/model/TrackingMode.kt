package com.sollazo.core.telescope.model

/**
 * The rate a mount tracks at: the stars, the Moon, the Sun, or not at all.
 */
enum class TrackingMode {
    SIDEREAL,
    LUNAR,
    SOLAR,
    OFF,
}
