/*
 * Holds the state of searchCitiesByName across a suspension. On resume it stores the result and
 * re-enters the method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SearchCitiesByNameContinuation(
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    /**
     * The result limit, kept so it is still available after resuming.
     */
    var limit: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.searchCitiesByName(null, null, null, 0, this)
    }
}
