/*
 * Carries the state of a suspended loadFaintStarCandidates call between suspensions: the DAO, star
 * lists, iterator, two float bounds and counters are kept in fields. invokeSuspend records the
 * resumed result, flags state and re-enters loadFaintStarCandidates on the held use case with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FaintStarLoadContinuation(
    val useCase: SkyAreaSearchUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var block: Function1<*, *>? = null
    var dao: FaintStarDao? = null
    var stars: List<*>? = null
    var faintStars: List<*>? = null
    var iterator: Iterator<*>? = null
    var candidates: List<*>? = null
    var lowerBound = 0f
    var upperBound = 0f
    var index = 0
    var size = 0
    var total = 0
    var result: Any? = null
    /**
     * Plays the label role here: the saved suspension point, whose sign bit marks a resumption.
     */
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the state machine that it is being resumed.
        this.state = state or Int.MIN_VALUE
        return useCase.loadFaintStarCandidates(null, null, null, this)
    }
}
