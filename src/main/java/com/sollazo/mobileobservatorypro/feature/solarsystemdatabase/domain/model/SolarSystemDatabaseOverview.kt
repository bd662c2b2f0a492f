/*
 * Bundles targets, per-group counts and the context snapshot. physicalProperties defaults to
 * empty, so callers may omit the rows.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model

data class SolarSystemDatabaseOverview(
    val totalTargets: Int,
    val targets: List<SolarSystemDatabaseTarget>,
    val groupCounts: List<SolarSystemDatabaseGroupCount>,
    val contextSnapshot: SolarSystemDatabaseContextSnapshot,
    val physicalProperties: List<SolarSystemPhysicalPropertyRow> = emptyList(),
)
