/*
 * Carries the state of setAutoFetchLocationAtStartup across a suspension and re-enters that method
 * on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetAutoFetchLocationContinuation(
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    /**
     * The enabled flag being written, kept so it is still available after resuming.
     */
    var enabled: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Because of the resume bit set above, the method continues from label and reads the saved
        // flag from this object.
        return repository.setAutoFetchLocationAtStartup(false, this)
    }
}
