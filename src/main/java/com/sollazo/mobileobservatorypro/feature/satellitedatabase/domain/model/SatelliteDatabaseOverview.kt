/*
 * Collects summary statistics for the satellite database, such as totals, orbit-class breakdown,
 * top purposes and user groups, together with the coverage comparison.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model

data class SatelliteDatabaseOverview(
    val totalSatellites: Int,
    val orbitClassCounts: List<SatelliteCount>,
    val starlinkCount: Int,
    val securityRelatedCount: Int,
    val topPurposes: List<SatelliteCount>,
    val topUserGroups: List<SatelliteCount>,
    val coverage: SatelliteDatabaseCoverage
)
