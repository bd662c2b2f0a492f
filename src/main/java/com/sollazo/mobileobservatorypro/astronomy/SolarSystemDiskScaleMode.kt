package com.sollazo.mobileobservatorypro.astronomy

/**
 * How a planet's disk is sized in the solar-system views: Intrinsic keeps the given apparent
 * diameter, Normalized uses the fixed per-planet diameter (computeScaledDiameter).
 */
enum class SolarSystemDiskScaleMode {
    Intrinsic,
    Normalized,
}
