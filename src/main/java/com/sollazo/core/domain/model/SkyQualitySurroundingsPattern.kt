package com.sollazo.core.domain.model

/**
 * How the sky around a location compares with the sky at it. Parsed by name.
 */
enum class SkyQualitySurroundingsPattern {
    ALREADY_DARK,
    DARKER_CORRIDOR,
    MIXED_SURROUNDINGS,
    BRIGHT_IN_ALL_DIRECTIONS,
}
