/*
 * Keeps the state of a suspended addCatalogCandidates call on SkyAreaSearchUseCase. Its fields
 * hold the values the call needs after it resumes. invokeSuspend saves the resumed result, flags
 * the label and calls addCatalogCandidates again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import unnamed.SearchFormUpdater

internal class AddCatalogCandidatesContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var useCase: SkyAreaSearchUseCase? = null
    var query: String? = null
    var candidates: SearchFormUpdater? = null
    var counter: Ref.IntRef? = null
    var index = 0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the state machine that it is being resumed.
        this.label = label or Int.MIN_VALUE
        // Every argument except this continuation is null, zero or false, so the call's state
        // comes only from the fields.
        return SkyAreaSearchUseCase.addCatalogCandidates(
            null, null, null, 0, null, false, null, this
        )
    }
}
