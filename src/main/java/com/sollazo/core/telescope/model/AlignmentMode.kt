package com.sollazo.core.telescope.model

/**
 * How a mount is set up: alt-azimuth, fork on a wedge (polar), or German equatorial.
 */
enum class AlignmentMode {
    ALT_AZ,
    POLAR,
    GERMAN_POLAR,
}
