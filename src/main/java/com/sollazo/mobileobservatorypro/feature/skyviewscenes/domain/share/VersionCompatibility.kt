package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share

/**
 * How a shared scene's format version relates to the format this app writes.
 */
enum class VersionCompatibility {
    CURRENT,
    OLDER_MIGRATABLE,
    NEWER_BEST_EFFORT,
    TOO_OLD,
    INCOMPATIBLE_FUTURE,
}
