/*
 * Holds the suspend state for the manager's getInterstellarObjectFromID call. When resumed, it
 * stores the incoming result and sets the sign bit of state to mark the resumption. It then
 * re-enters that method, passing itself as the continuation so the method can read the stored
 * result and state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.mobileobservatorypro.data.local

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MinorPlanetDatabaseManagerGetInterstellarObjectFromID1(
    private val manager: MinorPlanetDatabaseManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var objectId: String? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return manager.getInterstellarObjectFromID(
            null,
            null,
            this,
        )
    }
}
