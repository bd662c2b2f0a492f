// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import timber.log.Timber

/**
 * Edit step that empties the recent-locations list. It writes an empty encoded list instead of
 * removing the key, so later reads parse it as zero entries.
 */
internal class ClearAllRecentLocationsAction : SuspendLambda,
    Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Set by create to the MutablePreferences being edited.
     */
    var preferences: Any? = null

    /**
     * create always passes 2, matching the two parameters of Function2.
     */
    constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation)

    /**
     * Builds a new instance per call, so each run holds its own preferences.
     */
    override fun create(preferences: Any?, completion: Continuation<*>): Continuation<Unit> {
        val clearAllRecentLocationsAction =
            ClearAllRecentLocationsAction(2, completion as Continuation<Any?>)
        clearAllRecentLocationsAction.preferences = preferences
        return clearAllRecentLocationsAction
    }

    /**
     * Runs the edit at once and reports Unit.
     */
    override fun invoke(preferences: MutablePreferences, completion: Continuation<Unit>): Any? {
        (create(preferences, completion) as ClearAllRecentLocationsAction).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val mutablePreferences = this.preferences as MutablePreferences
        // Writing "[]" keeps the key present. AddToRecentLocationsAction reads it as an empty
        // list, just as it would a missing key.
        mutablePreferences[LocationRepositoryImpl.recentLocationsKey] = "[]"
        Timber.tag("LocationRepositoryImpl")
        Timber.d("Cleared all recent locations")
        return Unit
    }
}
