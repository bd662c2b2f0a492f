/*
 * Saves the state of saveLocation while it waits on a suspended call. invokeSuspend then re-enters
 * that method with this object so it resumes from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveLocationContinuation(
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    /**
     * The location being saved, kept so it is still available after the method resumes.
     */
    var value: UserLocation? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The sign bit set above makes saveLocation treat this call as a resumption that reads its
        // state from this object.
        return repository.saveLocation(null, this)
    }
}
