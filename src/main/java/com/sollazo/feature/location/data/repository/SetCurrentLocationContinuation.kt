/*
 * Keeps the locals of setCurrentLocation alive while it is suspended: the new location, the
 * repository reference, the location it replaces and an expiration time. On resume it re-enters
 * that method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetCurrentLocationContinuation(
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var value: UserLocation? = null
    var self: LocationRepositoryImpl? = null
    /**
     * The location that was active before this call, saved so later steps can still use it after a
     * suspension.
     */
    var previousLocation: UserLocation? = null
    /**
     * Expiration time that is later written under skyQualityKey by SetCurrentLocationEdit.
     */
    var expirationTime: Long = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.setCurrentLocation(null, this)
    }
}
