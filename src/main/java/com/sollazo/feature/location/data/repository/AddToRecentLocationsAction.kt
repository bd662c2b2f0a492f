// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.sollazo.feature.location.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import timber.log.Timber

/**
 * Edit step for the stored recent-locations list. It reads the encoded list from preferences,
 * removes entries at the same coordinates as location, puts locationToAdd in front and keeps at
 * most 30 entries. It finishes in one pass and never suspends.
 */
internal class AddToRecentLocationsAction : SuspendLambda,
    Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Set by create to the MutablePreferences this instance edits. It is typed Any? and cast back
     * in invokeSuspend.
     */
    var preferences: Any? = null

    val repository: LocationRepositoryImpl
    val location: UserLocation
    /**
     * location supplies the coordinates to match on and the name in the logs. locationToAdd is the
     * value that gets stored, so the two can differ.
     */
    val locationToAdd: UserLocation

    constructor(
        repository: LocationRepositoryImpl,
        location: UserLocation,
        locationToAdd: UserLocation,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        this.repository = repository
        this.location = location
        this.locationToAdd = locationToAdd
    }

    /**
     * Builds a fresh instance for each call, so each run gets its own preferences and this
     * instance stays reusable.
     */
    override fun create(preferences: Any?, completion: Continuation<*>): Continuation<Unit> {
        val addToRecentLocationsAction = AddToRecentLocationsAction(
            this.repository,
            this.location,
            this.locationToAdd,
            completion as Continuation<Any?>
        )
        addToRecentLocationsAction.preferences = preferences
        return addToRecentLocationsAction
    }

    /**
     * Runs the edit at once and returns Unit whatever invokeSuspend returns.
     */
    override fun invoke(preferences: MutablePreferences, completion: Continuation<Unit>): Any? {
        (create(preferences, completion) as AddToRecentLocationsAction).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val mutablePreferences = this.preferences as MutablePreferences
        val key = LocationRepositoryImpl.recentLocationsKey
        val locations = mutablePreferences[key]
        // A missing key is parsed as "[]", so the first add starts from an empty list.
        val currentList =
            LocationRepositoryImpl.parseRecentLocations(locations ?: "[]").toMutableList()
        Timber.tag("LocationRepositoryImpl")
        Timber.d("Before adding '${this.location.name}': recent list has ${currentList.size} items")
        // Drop any earlier entry for the same place before putting the new one in front.
        currentList.removeAll {
            // Matching uses exact Double equality, so coordinates that differ in any digit count
            // as a different place.
            it.latitude == this.location.latitude && it.longitude == this.location.longitude
        }
        currentList.add(0, this.locationToAdd)
        // Newest entries sit at index 0, so the tail holds the oldest. Example: 30 stored entries
        // with no match grow to 31 after the insert, and take(30) drops the last one. With a
        // match, the list goes from 30 to 29 to 30 and nothing else is lost.
        val finalList = currentList.take(30)
        mutablePreferences[key] = LocationRepositoryImpl.encodeRecentLocations(finalList)
        Timber.tag("LocationRepositoryImpl")
        val name = this.location.name
        // The names list is built only for the log message below.
        val arrayList = ArrayList<String?>(finalList.size)
        val iterator = finalList.iterator()
        while (iterator.hasNext()) {
            arrayList.add(iterator.next().name)
        }
        Timber.d("Added '$name' to recent locations. New list: $arrayList")
        return Unit
    }
}
