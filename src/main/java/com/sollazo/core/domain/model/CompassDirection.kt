package com.sollazo.core.domain.model

/**
 * The eight compass directions, clockwise from north. Parsed by name.
 */
enum class CompassDirection {
    NORTH,
    NORTHEAST,
    EAST,
    SOUTHEAST,
    SOUTH,
    SOUTHWEST,
    WEST,
    NORTHWEST,
}
