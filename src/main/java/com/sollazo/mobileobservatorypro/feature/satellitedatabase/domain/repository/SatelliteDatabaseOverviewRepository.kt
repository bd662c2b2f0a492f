/*
 * Defines how the satellite database screen gets its data: a suspend overview load and a search
 * capped by a limit, each returning a Result that can carry failure.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.repository

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseOverview
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteSearchResult

interface SatelliteDatabaseOverviewRepository {
    suspend fun loadOverview(): Result<SatelliteDatabaseOverview>

    suspend fun searchSatellites(limit: Int, query: String): Result<List<SatelliteSearchResult>>
}
