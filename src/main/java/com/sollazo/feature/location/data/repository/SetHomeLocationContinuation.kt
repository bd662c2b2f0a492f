/*
 * Keeps setHomeLocation's progress while it is suspended and re-enters that method with this
 * object once the suspended call completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Kotlin continuation for: [LocationRepositoryImpl.setHomeLocation] */
internal class SetHomeLocationContinuation(
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The sign bit set above marks a resumption, so the method continues from the step in
        // label instead of starting anew.
        return repository.setHomeLocation(null, this)
    }
}
