/*
 * Serializes a satellite catalog key into a cache string that starts with "sat:" and joins the
 * database fingerprint, both toggle flags, and the state of each display group.
 */
package com.sollazo.mobileobservatorypro.rendercatalog

import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup

internal data class SatelliteRenderCatalogKey(
    val databaseFingerprint: RenderDatabaseFingerprint,
    val globalToggleEnabled: Boolean,
    val forceAllSatelliteGroups: Boolean,
    val enabledGroups: Set<SatelliteDisplayGroup>
) {
    fun toCacheString(): String = buildString {
        append("sat:")
        append(databaseFingerprint.toCacheString())
        append(":global=")
        append(globalToggleEnabled)
        append(":forceAll=")
        append(forceAllSatelliteGroups)
        append(":groups=")
        // Disabled groups are listed with a leading '-'
        SatelliteDisplayGroup.displayOrder.forEach { group ->
            append(if (group in enabledGroups) group.name else "-${group.name}")
            append(',')
        }
    }
}
