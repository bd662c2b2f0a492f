// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.data.local.FavoriteLocationEntity
import com.sollazo.feature.location.data.local.toUserLocation
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.InvalidManualTimeZoneException
import com.sollazo.feature.location.domain.service.TimeZoneUnavailableException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import timber.log.Timber

/**
 * State machine that loads a favorite from favoriteLocationDao and runs it through
 * normalizeTimeZoneOrThrow. A missing entity yields null; time zone and cancellation errors reach
 * the caller.
 */
internal class GetFavoriteByIdContinuation : ContinuationImpl {
    var result: Result<Any?> = Result.success(null)
    var resumeLabel = 0
    val repository: LocationRepositoryImpl

    constructor(
        repository: LocationRepositoryImpl,
        completion: ContinuationImpl?,
    ) : super(completion) {
        this.repository = repository
    }

    // States: 0 loads the entity, 1 resumes after loading it, 2 resumes after the time zone check.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var continuation = this
        this.result = result
        val flaggedLabel = this.resumeLabel or Int.MIN_VALUE
        this.resumeLabel = flaggedLabel
        val repository = this.repository
        if ((flaggedLabel and Int.MIN_VALUE) != 0) {
            // Clearing the flag restores the plain state number. Example: label 1 becomes 1 or
            // Int.MIN_VALUE, and subtracting Int.MIN_VALUE gives 1 again.
            this.resumeLabel = flaggedLabel - Int.MIN_VALUE
        } else {
            continuation = GetFavoriteByIdContinuation(repository, this)
        }
        val state = continuation.resumeLabel
        // Only states 0, 1 and 2 exist; any other value throws.
        if (state != 0 && state != 1 && state != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            var current: Any?
            if (state == 2) {
                return continuation.result.getOrThrow() as UserLocation?
            }
            if (state == 1) {
                current = continuation.result.getOrThrow()
            } else {
                // The label is set before the call, so if getById suspends, the next resume
                // continues at state 1 with its value in result.
                continuation.resumeLabel = 1
                current = repository.favoriteLocationDao.getById(0L, continuation)
                // Returning the marker lets the caller suspend as well.
                if (current === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // When no entity is found, null is returned at once and the time zone check is
            // skipped.
            val locationObj = current as FavoriteLocationEntity?
            if (locationObj == null) return null

            // Set before the call so that a resume after suspension lands in state 2, which
            // returns the normalized location.
            continuation.resumeLabel = 2
            current = repository.normalizeTimeZoneOrThrow(locationObj.toUserLocation(), continuation)
            if (current === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            return current as UserLocation?
        } catch (e: TimeZoneUnavailableException) {
            throw e
        } catch (e: InvalidManualTimeZoneException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("LocationRepositoryImpl")
            Timber.e(e, "Failed to get favorite by ID 0")
            return null
        }
    }
}
