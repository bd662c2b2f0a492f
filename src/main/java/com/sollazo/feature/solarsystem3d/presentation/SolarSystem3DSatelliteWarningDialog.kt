package com.sollazo.feature.solarsystem3d.presentation

/**
 * The satellite warnings of the 3D view; at most one shows at a time: satellite positions computed
 * far from their orbital elements' epoch (time reliability), or planets not drawn to true scale.
 */
internal enum class SolarSystem3DSatelliteWarningDialog {
    TimeReliability,
    Scale,
}
