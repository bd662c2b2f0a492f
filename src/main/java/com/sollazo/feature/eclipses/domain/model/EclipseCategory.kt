package com.sollazo.feature.eclipses.domain.model

/**
 * Whether an [EclipseEvent] is an eclipse of the Sun or of the Moon.
 */
enum class EclipseCategory {
    SOLAR,
    LUNAR,
}
