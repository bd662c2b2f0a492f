/*
 * Keeps a suspended resolveTopographicHorizon call's altitude and azimuth across suspension.
 * invokeSuspend stores the result, flags the label and calls resolveTopographicHorizon again on
 * the held use case with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResolveTopographicHorizonContinuation(
    val useCase: SkyAreaSearchUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var altitude: Double = 0.0
    var azimuth: Double = 0.0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the state machine that it is being resumed.
        this.label = label or Int.MIN_VALUE
        return useCase.resolveTopographicHorizon(null, null, this)
    }
}
