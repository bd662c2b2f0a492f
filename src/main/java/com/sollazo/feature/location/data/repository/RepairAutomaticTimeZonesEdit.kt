/*
 * Commits the outcome of a time zone repair to DataStore in a single edit. It writes the home
 * location's zone and mode if a home location is given, the current location's zone and mode if
 * one is given, and the recent-locations list serialized by joinRecentLocationsJson. create copies
 * the captured values into a fresh instance bound to the preferences, and invoke runs the body at
 * once without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/** Datastore edit lambda for [LocationRepositoryImpl.repairAutomaticTimeZones]. */
internal class RepairAutomaticTimeZonesEdit(
    val homeLocation: UserLocation?,
    val currentLocation: UserLocation?,
    val repository: LocationRepositoryImpl,
    val locations: List<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    var preferences: Any? = null

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        val res = RepairAutomaticTimeZonesEdit(homeLocation, currentLocation, repository, locations, completion as Continuation<Any?>?)
        res.preferences = it
        return res
    }

    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RepairAutomaticTimeZonesEdit).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val prefs = preferences as MutablePreferences
        // A null home location leaves both home time zone keys as they are; nothing is removed.
        homeLocation?.let { location ->
            prefs[LocationRepositoryImpl.homeLocationTimeZoneKey] = location.timezone
            prefs[LocationRepositoryImpl.homeLocationTimeZoneModeKey] = location.timeZoneMode.name
        }
        // The current location's timezone string goes under favoriteCoordinatesKey and its mode's
        // enum name under favoriteNameKey.
        currentLocation?.let { location ->
            prefs[LocationRepositoryImpl.favoriteCoordinatesKey] = location.timezone
            prefs[LocationRepositoryImpl.favoriteNameKey] = location.timeZoneMode.name
        }
        // Always rewritten, even for an empty list, so the stored JSON is replaced by whatever
        // joinRecentLocationsJson returns for no entries.
        prefs[LocationRepositoryImpl.recentLocationsKey] = LocationRepositoryImpl.joinRecentLocationsJson(locations)
        // The same constant string is written on every run, whether or not any location changed.
        prefs[LocationRepositoryImpl.favoriteIdKey] = "2026b.29"
        return Unit
    }
}
