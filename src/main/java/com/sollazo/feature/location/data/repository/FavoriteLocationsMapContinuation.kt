// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state for a suspended emit on FavoriteLocationsMapCollector. It keeps the collector and an
 * inner label alongside the outer resumeLabel.
 */
class FavoriteLocationsMapContinuation : ContinuationImpl {
    var result: Result<Any?> = Result.success(null)
    var resumeLabel = 0
    var collector: FlowCollector<*>? = null
    var innerLabel = 0
    val parent: FavoriteLocationsMapCollector

    constructor(
        parent: FavoriteLocationsMapCollector,
        continuation: Continuation<Any?>?,
    ) : super(continuation) {
        this.parent = parent
    }

    /**
     * Records the resumed outcome, flags resumeLabel with its top bit as a resume, and calls
     * parent.emit again with this object so that emit continues from its saved state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeLabel = this.resumeLabel or Int.MIN_VALUE
        return parent.emit(null, this)
    }
}
