package com.sollazo.core.domain.model

/**
 * Why no automatic sky quality estimate could be given for a location.
 */
enum class SkyQualityUnavailableReason {
    NOT_PREMIUM,
    LOOKUP_FAILED,
    NETWORK,
    OUT_OF_BOUNDS,
    DATASET_MISSING,
    CATALOG_UNAVAILABLE,
}
