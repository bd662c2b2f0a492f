// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saves the state of one addToFavorites call while it is suspended, so the location, saved
 * location, index and last result are still there when it resumes.
 */
internal class AddToFavoritesContinuation : ContinuationImpl {
    var location: UserLocation? = null
    var savedLocation: UserLocation? = null
    var index = 0
    var result: Result<Any?> = Result.success(null)
    var resumeLabel = 0
    val repository: LocationRepositoryImpl

    constructor(
        repository: LocationRepositoryImpl,
        completion: ContinuationImpl?,
    ) : super(completion) {
        this.repository = repository
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells the suspend function that it is being resumed.
        this.resumeLabel = this.resumeLabel or Int.MIN_VALUE
        // Resuming runs addToFavorites again with this object as its continuation, so that call
        // can read back the fields saved before suspension.
        return repository.addToFavorites(null, this)
    }
}
