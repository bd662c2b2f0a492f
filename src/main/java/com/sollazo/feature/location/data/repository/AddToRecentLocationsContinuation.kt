// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of an addToRecentLocations call while it is suspended, so the call can pick up
 * where it stopped.
 */
internal class AddToRecentLocationsContinuation : ContinuationImpl {
    /**
     * Keeps the location across a suspension point.
     */
    var location: UserLocation? = null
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
     * Stores the resumed outcome and flags resumeLabel with its top bit as a resume. It then
     * re-enters addToRecentLocations with this object so that the call continues from its saved
     * state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeLabel = this.resumeLabel or Int.MIN_VALUE
        return repository.addToRecentLocations(null, this)
    }
}
