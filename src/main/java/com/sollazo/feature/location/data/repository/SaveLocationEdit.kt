/*
 * Appends a location's id to the comma-separated id list under currentLocationIdKey within a
 * DataStore edit run by saveLocation. invoke clones the lambda through create with the live
 * preferences and runs the body at once; it never suspends and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/** Datastore edit lambda for [LocationRepositoryImpl.saveLocation]. */
internal class SaveLocationEdit(
    val location: UserLocation,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    var preferences: Any? = null

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        val res = SaveLocationEdit(location, completion as Continuation<Any?>?)
        res.preferences = it
        return res
    }

    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SaveLocationEdit)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val preferences = this.preferences as MutablePreferences
        // A missing key reads as "" and blank pieces are filtered out, so an absent or empty value
        // starts as an empty list.
        val ids = (preferences[LocationRepositoryImpl.currentLocationIdKey] ?: "")
            .split(",")
            .filter { it.isNotBlank() }
            .toMutableList()
        // Ids are compared as strings. If the id is already present, nothing is written, so saving
        // a duplicate is a no-op. Example: with "4,9", id 9 leaves "4,9" unchanged, while id 12
        // gives "4,9,12".
        if (!ids.contains(location.id.toString())) {
            ids.add(location.id.toString())
            preferences[LocationRepositoryImpl.currentLocationIdKey] = ids.joinToString(",")
        }
        return Unit
    }
}
