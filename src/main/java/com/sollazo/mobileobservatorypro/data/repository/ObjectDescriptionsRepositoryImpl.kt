package com.sollazo.mobileobservatorypro.data.repository

import com.sollazo.mobileobservatorypro.data.remote.api.ObjectDescriptionsDatabaseService
import com.sollazo.mobileobservatorypro.data.utils.requestResultFlow
import com.sollazo.mobileobservatorypro.domain.repository.ObjectDescriptionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObjectDescriptionsRepositoryImpl @Inject constructor(
    private val apiService: ObjectDescriptionsDatabaseService
) : ObjectDescriptionsRepository {

    /**
     * Emits the remote object descriptions database version wrapped in RequestResult; the success
     * and failure hooks do nothing, so callers must act on emitted results.
     */
    override fun observeObjectDescriptions(): Flow<RequestResult<VersionAnswer>> {
        return requestResultFlow(
            fetch = { apiService.getObjectDescriptionsVersion() },
            doOnSuccess = { },
            doOnFailure = { },
            errorMessage = "Error fetching DB version"
        )
    }

}
