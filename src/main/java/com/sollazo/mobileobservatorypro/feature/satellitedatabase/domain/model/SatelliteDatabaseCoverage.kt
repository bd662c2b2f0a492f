/*
 * Holds comparison figures between an external list of active payloads and the local records,
 * including overlap counts for Starlink only.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model

data class SatelliteDatabaseCoverage(
    val checkedDate: String,
    val externalActivePayloads: Int,
    val localActiveOverlap: Int,
    val localActiveCoveragePercent: Double,
    val localRecordsStillActivePercent: Double,
    val externalActiveStarlinkPayloads: Int,
    val localActiveStarlinkOverlap: Int
)
