// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Edit step that removes all six stored entries describing the current location's horizon: the
 * data, its latitude and longitude, the elevation, the computation time and the version. Nothing
 * is written in their place.
 */
internal class ClearCurrentLocationHorizonDataAction : SuspendLambda,
    Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Set by create to the MutablePreferences being edited.
     */
    var preferences: Any? = null

    constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation)

    /**
     * A fresh instance for each call keeps each run's preferences apart.
     */
    override fun create(preferences: Any?, completion: Continuation<*>): Continuation<Unit> {
        val clearCurrentLocationHorizonDataAction =
            ClearCurrentLocationHorizonDataAction(2, completion as Continuation<Any?>)
        clearCurrentLocationHorizonDataAction.preferences = preferences
        return clearCurrentLocationHorizonDataAction
    }

    /**
     * Runs the removal at once and returns Unit.
     */
    override fun invoke(preferences: MutablePreferences, completion: Continuation<Unit>): Any? {
        (create(preferences, completion) as ClearCurrentLocationHorizonDataAction).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val mutablePreferences = this.preferences as MutablePreferences
        // Removing a key that is not present leaves the preferences unchanged, so clearing twice
        // is harmless. After this step none of the six keys hold a value, whichever of them were
        // set before.
        mutablePreferences.remove(LocationRepositoryImpl.currentHorizonData)
        mutablePreferences.remove(LocationRepositoryImpl.currentHorizonLatKey)
        mutablePreferences.remove(LocationRepositoryImpl.currentHorizonLonKey)
        mutablePreferences.remove(LocationRepositoryImpl.currentElevation)
        mutablePreferences.remove(LocationRepositoryImpl.currentHorizonComputedAt)
        mutablePreferences.remove(LocationRepositoryImpl.currentHorizonVersion)
        return Unit
    }
}
