/*
 * Turns the minor-planet repository stream into database version results, one output per upstream
 * value. Success is forwarded only with non-null version data; otherwise it becomes an
 * IllegalStateException error. Progress passes through as is, while Error, Loading and
 * NotAuthenticatedError are rebuilt with the same exception or loading flag.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.domain.repository.MinorPlanetRepository
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchMinorPlanetDatabaseVersionUseCase @Inject constructor(
    private val repository: MinorPlanetRepository,
) {
    fun execute(): Flow<RequestResult<DbVersionDto>> {
        // The mapping runs only while the returned flow is collected.
        return repository.observeMinorPlanets().map { result ->
            when (result) {
                is RequestResult.Success -> {
                    val versionInfo = result.data
                    if (versionInfo != null) {
                        RequestResult.Success(versionInfo)
                    } else {
                        RequestResult.Error(IllegalStateException("Version info is null"))
                    }
                }

                is RequestResult.Progress -> result
                is RequestResult.Error -> RequestResult.Error(result.exception)
                is RequestResult.Loading -> RequestResult.Loading(result.isLoading)
                is RequestResult.NotAuthenticatedError -> RequestResult.NotAuthenticatedError(
                    result.exception,
                )
            }
        }
    }
}
