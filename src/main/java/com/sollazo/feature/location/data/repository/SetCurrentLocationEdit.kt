/*
 * Writes every field of the active location into DataStore inside the edit run by
 * setCurrentLocation, so all of them commit together. create binds a fresh instance carrying the
 * location, expiration time and repository to the live preferences, and invoke runs the body at
 * once without suspending. The body ends by handing the sky quality selection to a shared helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/** Datastore edit lambda for [LocationRepositoryImpl.setCurrentLocation]: writes the active location state as one edit. */
internal class SetCurrentLocationEdit(
    val location: UserLocation,
    val expirationTime: Long,
    val repository: LocationRepositoryImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * The MutablePreferences bound by create; it is cast inside invokeSuspend.
     */
    var preferences: Any? = null

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        val res = SetCurrentLocationEdit(location, expirationTime, repository, completion as Continuation<Any?>?)
        res.preferences = it
        return res
    }

    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SetCurrentLocationEdit)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val preferences = this.preferences as MutablePreferences
        preferences[LocationRepositoryImpl.autoSkyQualityKey] = location.id
        preferences[LocationRepositoryImpl.currentLocationNameKey] = location.name
        // Coordinates and elevation are stored as Double.toString text, so 52.5 is stored as
        // "52.5", and readers must parse them back.
        preferences[LocationRepositoryImpl.currentLocationLonKey] = location.latitude.toString()
        preferences[LocationRepositoryImpl.currentLocationKey] = location.longitude.toString()
        preferences[LocationRepositoryImpl.currentLocationElevationKey] = location.elevation.toString()
        // A null country is stored as an empty string instead of removing the key, so readers see
        // "" rather than a missing value.
        preferences[LocationRepositoryImpl.currentLocationCountryKey] = location.country ?: ""
        preferences[LocationRepositoryImpl.autoFetchLocationKey] = location.timezone
        // timeZoneMode here and source below are stored by enum constant name, so renaming a
        // constant leaves older stored values that no longer match.
        preferences[LocationRepositoryImpl.cityNameKey] = location.timeZoneMode.name
        preferences[LocationRepositoryImpl.skyQualityKey] = expirationTime
        preferences[LocationRepositoryImpl.countryCodeKey] = location.source.name
        // Runs inside the same edit, so the sky quality selection commits atomically with the
        // fields above.
        LocationRepositoryImpl.writeSkyQualitySelection(
            preferences,
            location.skyQualitySelection
        )
        return Unit
    }
}
