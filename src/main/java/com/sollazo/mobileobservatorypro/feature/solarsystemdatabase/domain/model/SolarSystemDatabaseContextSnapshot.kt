/*
 * Plain values holding a retrieved date and approximate counts of planets, dwarf planets,
 * asteroids and comets.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model

data class SolarSystemDatabaseContextSnapshot(
    val retrievedDate: String,
    val planetCount: Int,
    val officiallyNamedDwarfPlanetCount: Int,
    val approximateAsteroidCount: Int,
    val approximateCometCount: Int,
)
