/*
 * Writes or clears the seven home-location keys in one DataStore edit run by setHomeLocation. A
 * non-null location sets name, coordinates, elevation, country, timezone and time zone mode; null
 * removes the same seven keys. Both branches log through Timber. invoke builds a fresh instance
 * with create and runs the body at once without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import timber.log.Timber
import unnamed.GraphicsHelpers

/** Datastore edit lambda for [LocationRepositoryImpl.setHomeLocation]; a null location clears the stored home location. */
internal class SetHomeLocationEdit(
    val homeLocation: UserLocation?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    var preferences: Any? = null

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        val res = SetHomeLocationEdit(homeLocation, completion as Continuation<Any?>?)
        res.preferences = it
        return res
    }

    override fun invoke(p1: MutablePreferences, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SetHomeLocationEdit)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val preferences = this.preferences as MutablePreferences
        // The set branch and the clear branch touch the same seven keys, so adding a home field
        // means updating both branches.
        if (homeLocation != null) {
            preferences[LocationRepositoryImpl.homeLocationNameKey] = homeLocation.name
            preferences[LocationRepositoryImpl.homeLocationLatKey] = homeLocation.latitude.toString()
            preferences[LocationRepositoryImpl.homeLocationLonKey] = homeLocation.longitude.toString()
            preferences[LocationRepositoryImpl.homeLocationElevationKey] = homeLocation.elevation.toString()
            // A null country is stored as "" rather than left out, so after a set the key always
            // exists.
            preferences[LocationRepositoryImpl.homeLocationCountryKey] = homeLocation.country ?: ""
            preferences[LocationRepositoryImpl.homeLocationTimeZoneKey] = homeLocation.timezone
            preferences[LocationRepositoryImpl.homeLocationTimeZoneModeKey] = homeLocation.timeZoneMode.name
            // The debug message is built by GraphicsHelpers.tagAndAppend from the tag, the prefix
            // and the location name.
            val forest = Timber.Forest
            forest.d(
                GraphicsHelpers.tagAndAppend(
                    forest,
                    "LocationRepositoryImpl",
                    "Set home location: ",
                    homeLocation.name
                )
            )
        } else {
            // Removing keys that are absent leaves the preferences unchanged, so clearing an
            // already cleared home location is harmless.
            preferences.remove(LocationRepositoryImpl.homeLocationNameKey)
            preferences.remove(LocationRepositoryImpl.homeLocationLatKey)
            preferences.remove(LocationRepositoryImpl.homeLocationLonKey)
            preferences.remove(LocationRepositoryImpl.homeLocationElevationKey)
            preferences.remove(LocationRepositoryImpl.homeLocationCountryKey)
            preferences.remove(LocationRepositoryImpl.homeLocationTimeZoneKey)
            preferences.remove(LocationRepositoryImpl.homeLocationTimeZoneModeKey)
            Timber.tag("LocationRepositoryImpl").d("Cleared home location")
        }
        return Unit
    }
}
