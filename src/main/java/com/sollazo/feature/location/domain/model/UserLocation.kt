/*
 * Holds one place with its coordinates, elevation, time zone and per-place settings such as
 * horizon data and sky quality.
 */
package com.sollazo.feature.location.domain.model

import com.sollazo.core.domain.model.SkyQualitySelection

/**
 * Only id, name, coordinates, elevation and timezone have no defaults; the optional fields stay
 * null unless set, and source defaults to DATABASE.
 */
data class UserLocation(
    val id: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val elevation: Double,
    val distance: Double? = null,
    val country: String? = null,
    val timezone: String,
    val timeZoneMode: TimeZoneMode = TimeZoneMode.AUTOMATIC,
    val isCurrent: Boolean = false,
    val lastSelected: Long? = null,
    val source: LocationSource = LocationSource.DATABASE,
    val autoGenerateName: Boolean = true,
    val hasHorizonData: Boolean = false,
    val horizonComputedAt: Long? = null,
    val skyQualitySelection: SkyQualitySelection = SkyQualitySelection(),
    val countryCode: String? = null,
    val catalogRecordType: LocationCatalogRecordType? = null,
)
