package com.sollazo.domain.model

/**
 * The kinds of celestial object the app lists.
 */
enum class CelestialObjectType {
    SUN,
    MOON,
    PLANET,
    STAR,
    DEEP_SKY,
    COMET,
    MINOR_PLANET,
    METEOR_SHOWER,
    CONSTELLATION,
    ARTIFICIAL_SATELLITE,
}
