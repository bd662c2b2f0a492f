// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state for a suspended clearCurrentLocationHorizonData call.
 */
internal class ClearCurrentLocationHorizonDataContinuation : ContinuationImpl {
    var result: Result<Any?> = Result.success(null)
    var resumeLabel = 0
    val repository: LocationRepositoryImpl

    constructor(
        repository: LocationRepositoryImpl,
        completion: ContinuationImpl?,
    ) : super(completion) {
        this.repository = repository
    }

    /**
     * Keeps the resumed outcome, marks resumeLabel as a resume through its top bit, and returns
     * control to clearCurrentLocationHorizonData.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeLabel = this.resumeLabel or Int.MIN_VALUE
        return repository.clearCurrentLocationHorizonData(this)
    }
}
