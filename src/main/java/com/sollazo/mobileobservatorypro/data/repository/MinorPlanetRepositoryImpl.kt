/*
 * Exposes the remote minor planet database version as a Flow of RequestResult by handing
 * makeRequest the service call, a success test on the response, a pass-through transform and an
 * error tag. The class itself only wires these four arguments together.
 */
package com.sollazo.mobileobservatorypro.data.repository

import com.sollazo.mobileobservatorypro.data.remote.api.MinorPlanetDatabaseService
import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.data.utils.makeRequest
import com.sollazo.mobileobservatorypro.domain.repository.MinorPlanetRepository
import javax.inject.Inject
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no state besides the injected service, which also makes it the only dependency needed to
 * construct it.
 */
class MinorPlanetRepositoryImpl @Inject constructor(
    private val apiService: MinorPlanetDatabaseService
) : MinorPlanetRepository {

    /**
     * Emits the remote minor planet database version wrapped in RequestResult.
     */
    override fun observeMinorPlanets(): Flow<RequestResult<DbVersionDto?>> {
        // Success is decided by the response's isSuccessful flag; the transform returns its input
        // unchanged.
        return makeRequest(
            request = { apiService.getMinorPlanetDbVersion() },
            isSuccess = { it.isSuccessful },
            transform = { it },
            tag = "Error fetching MinorPlanet DB version"
        )
    }

}
