package com.sollazo.feature.location.domain.model

/**
 * The kind of place a location catalogue record names.
 */
enum class LocationCatalogRecordType {
    SETTLEMENT,
    OBSERVATORY,
}
