/*
 * Exposes the remote object descriptions database version as a Flow of RequestResult by handing
 * makeRequest the service call, a success test, a pass-through transform and an error tag. The
 * class itself only wires these four arguments together.
 */
package com.sollazo.mobileobservatorypro.data.repository

import com.sollazo.mobileobservatorypro.data.remote.api.ObjectDescriptionsDatabaseService
import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.data.utils.makeRequest
import com.sollazo.mobileobservatorypro.domain.repository.ObjectDescriptionsRepository
import javax.inject.Inject
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no state besides the injected service, which is its only constructor dependency.
 */
class ObjectDescriptionsRepositoryImpl @Inject constructor(
    private val apiService: ObjectDescriptionsDatabaseService
) : ObjectDescriptionsRepository {

    /**
     * Emits the remote object descriptions database version wrapped in RequestResult.
     */
    override fun observeObjectDescriptions(): Flow<RequestResult<DbVersionDto?>> {
        // Success is decided by the response's isSuccessful flag; the transform returns its input
        // unchanged.
        return makeRequest(
            request = { apiService.getObjectDescriptionsVersion() },
            isSuccess = { it.isSuccessful },
            transform = { it },
            tag = "Error fetching DB version"
        )
    }

}
