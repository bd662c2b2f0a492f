package com.sollazo.mobileobservatorypro.data.local.entity

/**
 * The group a stored satellite belongs to. Stored by name (SatelliteTypeConverter).
 */
enum class SatelliteType {
    ISS,
    HST,
    STARLINK,
    VISUAL,
    OTHER,
}
