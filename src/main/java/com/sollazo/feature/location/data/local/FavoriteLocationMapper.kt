/*
 * Converts between the domain UserLocation and the Room row FavoriteLocationEntity in both
 * directions. Enums are stored by name and parsed back with fallbacks, and the sky-quality
 * estimate goes through SkyQualitySelectionJsonCodec. Reading a row negates its row id, so row 5
 * becomes location id -5, while the stored locationId is not read back. addedAt is stamped with
 * the current time on every conversion to an entity and later returned as lastSelected. Horizon
 * fields are left at their null defaults when writing and surface only as hasHorizonData and
 * horizonComputedAt.
 */
package com.sollazo.feature.location.data.local

import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation

/**
 * Extension to convert UserLocation to FavoriteLocationEntity
 */
fun UserLocation.toFavoriteLocationEntity(id: Long = 0, sortOrder: Int = 0) = FavoriteLocationEntity(
    id = id,
    locationId = this.id,
    name = this.name,
    latitude = this.latitude,
    longitude = this.longitude,
    elevation = this.elevation,
    country = this.country,
    timezone = this.timezone,
    timeZoneMode = this.timeZoneMode.name,
    source = this.source.name,
    addedAt = System.currentTimeMillis(),
    sortOrder = sortOrder,
    autoGenerateName = this.autoGenerateName,
    skyQualityMode = skyQualitySelection.mode.name,
    skyQualityManualBortleClass = skyQualitySelection.manualBortleClass,
    skyQualityCalibrationOffset = skyQualitySelection.calibrationOffset,
    skyQualityEstimateJson = SkyQualitySelectionJsonCodec.encodeEstimate(skyQualitySelection.automaticEstimate)
)

/**
 * Extension to convert FavoriteLocationEntity to UserLocation
 */
fun FavoriteLocationEntity.toUserLocation() = UserLocation(
    // Persisted favorites are exposed with negative IDs.
    -id.toInt(),
    this.name,
    this.latitude,
    this.longitude,
    this.elevation,
    null,
    country = this.country,
    timezone = this.timezone,
    timeZoneMode = runCatching {
        // valueOf throws for a stored name that matches no constant, and runCatching turns that
        // into AUTOMATIC rather than failing the whole row.
        TimeZoneMode.valueOf(timeZoneMode)
    }.getOrElse { TimeZoneMode.AUTOMATIC },
    isCurrent = false,
    lastSelected = this.addedAt,
    source = LocationSource.fromString(this.source),
    autoGenerateName = autoGenerateName,
    hasHorizonData = horizonData != null,
    horizonComputedAt = horizonComputedAt,
    skyQualitySelection = SkyQualitySelection(
        mode = runCatching { SkyQualityMode.valueOf(skyQualityMode) }.getOrDefault(SkyQualityMode.MANUAL),
        manualBortleClass = skyQualityManualBortleClass,
        automaticEstimate = SkyQualitySelectionJsonCodec.decodeEstimate(skyQualityEstimateJson),
        calibrationOffset = skyQualityCalibrationOffset
    )
)
