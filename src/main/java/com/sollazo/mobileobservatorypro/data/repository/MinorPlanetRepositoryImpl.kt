package com.sollazo.mobileobservatorypro.data.repository

import com.sollazo.mobileobservatorypro.data.remote.api.MinorPlanetDatabaseService
import com.sollazo.mobileobservatorypro.data.utils.requestResultFlow
import com.sollazo.mobileobservatorypro.domain.repository.MinorPlanetRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MinorPlanetRepositoryImpl @Inject constructor(
    private val apiService: MinorPlanetDatabaseService
) : MinorPlanetRepository {

    /**
     * Emits the remote minor planet database version wrapped in RequestResult; the success and
     * failure hooks do nothing, so callers act on emitted results.
     */
    override fun observeMinorPlanets(): Flow<RequestResult<VersionAnswer>> {
        return requestResultFlow(
            fetch = { apiService.getMinorPlanetDbVersion() },
            doOnSuccess = { },
            doOnFailure = { },
            errorMessage = "Error fetching MinorPlanet DB version"
        )
    }

}
