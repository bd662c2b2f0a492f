/*
 * Holds the state of setCurrentLocationHorizonData across a suspension, including the coordinates
 * involved. On resume it re-enters the method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetCurrentLocationHorizonDataContinuation(
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    /**
     * These coordinates are kept so they are still available after the method resumes.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The resume bit set above makes the method continue from label and use the fields of this
        // object.
        return repository.setCurrentLocationHorizonData(null, 0.0, 0.0, 0.0, 0L, 0, this)
    }
}
