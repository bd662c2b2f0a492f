package com.sollazo.core.telescope.model

/**
 * The four directions a mount is moved or guided in.
 */
enum class Direction {
    NORTH,
    SOUTH,
    EAST,
    WEST,
}
