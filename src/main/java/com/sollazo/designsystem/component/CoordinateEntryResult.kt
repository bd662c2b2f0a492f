/*
 * Immutable record of a location's coordinates, elevation, name and timezone settings; timezone
 * defaults to automatic and sky quality to manual Bortle class 1.
 */
package com.sollazo.designsystem.component

import com.sollazo.core.domain.model.SkyQualitySelection

data class CoordinateEntryResult(
    val latitude: Double,
    val longitude: Double,
    val elevation: Int,
    val name: String,
    val timezone: String,
    val automaticTimezone: Boolean = true,
    val autoGenerateName: Boolean,
    val skyQualitySelection: SkyQualitySelection = SkyQualitySelection(manualBortleClass = 1)
)
