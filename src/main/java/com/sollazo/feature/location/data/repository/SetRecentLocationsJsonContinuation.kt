/*
 * Carries the state of setRecentLocationsJson across a suspension. On resume it re-enters that
 * method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetRecentLocationsJsonContinuation(
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The resume bit set above makes the method continue from label rather than treat this as
        // a new call.
        return repository.setRecentLocationsJson(null, this)
    }
}
