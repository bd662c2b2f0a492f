/*
 * Contract for loading the solar system overview, reporting failure through Result rather than
 * throwing.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.repository

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview

interface SolarSystemDatabaseOverviewRepository {
    suspend fun loadOverview(): Result<SolarSystemDatabaseOverview>
}
