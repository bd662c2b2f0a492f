/*
 * Pairs one database group with a count for it.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model

data class SolarSystemDatabaseGroupCount(
    val group: SolarSystemDatabaseGroup,
    val count: Int,
)
