package com.sollazo.core.telescope.model

/**
 * Slew speeds from slowest to fastest.
 */
enum class SlewRate {
    GUIDE,
    CENTER,
    FIND,
    MAX,
}
