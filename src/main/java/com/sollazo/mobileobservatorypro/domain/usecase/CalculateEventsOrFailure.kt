/*
 * Produces a failed Result for event calculation: the exception raised inside the try block is
 * caught and returned wrapped in Result.failure rather than thrown.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel
import timber.log.Timber

private suspend fun calculateEventsOrFailure(): Result<List<EventDomainModel>> {
    return try {
        Timber.l("CalculateEventsUseCase")
        throw NullPointerException()
    } catch (e: Exception) {
        Timber.l("CalculateEventsUseCase")
        Timber.c("Unexpected error during event calculation", e)
        return Result.failure(e)
    }
}
