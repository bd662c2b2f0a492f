package com.sollazo.feature.solarsystem3d.presentation

/**
 * The satellite groups the 3D solar system view can show around the Earth, each switched by one
 * flag of [SolarSystem3DSatelliteSettings]; listed in the order the legend shows them.
 */
enum class SolarSystem3DSatelliteGroup {
    ISS,
    HST,
    BRIGHT_VISUAL,
    GEOSTATIONARY,
    STARLINK,
    OTHER,
}
