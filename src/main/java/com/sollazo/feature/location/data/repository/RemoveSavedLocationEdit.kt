/*
 * Removes blank entries and the id "0" from the comma-separated id list under
 * currentLocationIdKey, inside a DataStore edit started by removeSavedLocation. invoke builds a
 * fresh instance through create, bound to the live MutablePreferences, and runs invokeSuspend at
 * once; the body never suspends and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/** Datastore edit lambda for [LocationRepositoryImpl.removeSavedLocation]. */
internal class RemoveSavedLocationEdit(
    i: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(i, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Holds the MutablePreferences that create binds, typed Any? so the body casts it before use.
     */
    var preferences: Any? = null

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        val res = RemoveSavedLocationEdit(2, completion as Continuation<Any?>?)
        res.preferences = it
        return res
    }

    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RemoveSavedLocationEdit)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val preferences = this.preferences as MutablePreferences
        // A missing key reads as "", which splits to [""], so an absent list is stored back as "".
        // The key is rewritten even when nothing was dropped. Example: "3,,0,7" becomes "3,7".
        val savedIds = preferences[LocationRepositoryImpl.currentLocationIdKey] ?: ""
        // Drops blank entries and id 0 from the saved id list
        preferences[LocationRepositoryImpl.currentLocationIdKey] =
            savedIds.split(",")
                .filter { it.isNotBlank() && it != "0" }
                .joinToString(",")
        return Unit
    }
}
