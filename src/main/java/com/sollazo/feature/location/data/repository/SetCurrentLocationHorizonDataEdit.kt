/*
 * Stores a horizon result for the current location in one DataStore edit run by
 * setCurrentLocationHorizonData. The edit writes a source string, three numeric values as text, a
 * timestamp and an integer count. create copies the six captured values into a fresh instance
 * bound to the preferences, and invoke runs the body at once without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/** Datastore edit lambda for [LocationRepositoryImpl.setCurrentLocationHorizonData]. */
internal class SetCurrentLocationHorizonDataEdit(
    val horizonSource: String,
    val horizonAzimuth: Double,
    val horizonAltitude: Double,
    val horizonDistance: Double,
    val horizonTimestamp: Long,
    val horizonCount: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    var preferences: Any? = null

    /**
     * Each run gets its own instance carrying the same captured values, so a retried edit writes
     * identical data.
     */
    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        val res = SetCurrentLocationHorizonDataEdit(
            horizonSource, horizonAzimuth, horizonAltitude, horizonDistance,
            horizonTimestamp, horizonCount, completion as Continuation<Any?>?
        )
        res.preferences = it
        return res
    }

    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SetCurrentLocationHorizonDataEdit)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val preferences = this.preferences as MutablePreferences
        preferences[LocationRepositoryImpl.currentHorizonData] = horizonSource
        // The three Doubles are stored as strings via toString, for example 12.0 becomes "12.0",
        // while the timestamp and count below keep their numeric types.
        preferences[LocationRepositoryImpl.currentHorizonLatKey] = horizonAzimuth.toString()
        preferences[LocationRepositoryImpl.currentHorizonLonKey] = horizonAltitude.toString()
        preferences[LocationRepositoryImpl.currentElevation] = horizonDistance.toString()
        // Written in the same edit as the values above, so the timestamp and count always commit
        // together with the data they describe.
        preferences[LocationRepositoryImpl.currentHorizonComputedAt] = horizonTimestamp
        preferences[LocationRepositoryImpl.currentHorizonVersion] = horizonCount
        return Unit
    }
}
