// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state for a suspended getCurrentLocation call. self keeps a repository reference across
 * the suspension point.
 */
internal class GetCurrentLocationContinuation : ContinuationImpl {
    var self: LocationRepositoryImpl? = null
    var result: Result<Any?> = Result.success(null)
    var resumeLabel = 0
    val repository: LocationRepositoryImpl

    constructor(
        repository: LocationRepositoryImpl,
        continuation: Continuation<Any?>?,
    ) : super(continuation) {
        this.repository = repository
    }

    /**
     * Keeps the resumed outcome, sets the top bit of resumeLabel to signal a resume, and returns
     * control to getCurrentLocation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeLabel = this.resumeLabel or Int.MIN_VALUE
        return repository.getCurrentLocation(this)
    }
}
