package com.sollazo.mobileobservatorypro.feature.search.domain.model

/**
 * Why a sky-area search form is rejected. The search screen picks the message by ordinal
 * (invalid RA, Dec, azimuth, altitude, equal bounds, magnitude, magnitude range, no object
 * types), so the order of the constants is part of the contract.
 */
enum class SkyAreaSearchValidationError {
    InvalidRa,
    InvalidDec,
    InvalidAz,
    InvalidAlt,
    EqualCircularBounds,
    InvalidMagnitude,
    InvalidMagnitudeRange,
    NoObjectTypes
}
